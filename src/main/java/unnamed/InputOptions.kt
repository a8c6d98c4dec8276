/*
 * Each field is one shared lambda that sets contentType on whatever semantics receiver it is
 * given, either as a full name or as a phone number.
 */
package unnamed

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

/** What a text field holds, told to autofill through its semantics. */
object InputOptions {
    @JvmField
    val forName: (SemanticsPropertyReceiver) -> Unit = { it.contentType = ContentType.PersonFullName }

    @JvmField
    val forPhone: (SemanticsPropertyReceiver) -> Unit = { it.contentType = ContentType.PhoneNumber }
}
