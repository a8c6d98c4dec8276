package unnamed

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType

/** Sign-in fields told to autofill: the account name and its password. */
object FieldStyles {
    @JvmField
    val Plain: (SemanticsPropertyReceiver) -> Unit = { it.contentType = ContentType.Username + ContentType.EmailAddress }

    @JvmField
    val Password: (SemanticsPropertyReceiver) -> Unit = { it.contentType = ContentType.Password }
}
