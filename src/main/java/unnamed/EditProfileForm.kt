/*
 * Composes the edit-profile card by wrapping an EditProfileContent lambda in
 * rememberComposableLambda and invoking it in this column scope. The MutableState holders let the
 * lambda both read and write the form fields and the saving flag.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import kotlinx.coroutines.CoroutineScope

/** The edit-profile card: name, read-only email, phone and address, and the save button. */
@Composable
fun ColumnScope.EditProfileContent(
    user: UserProfile,
    services: AppServices,
    scope: CoroutineScope,
    name: MutableState<String>,
    phone: MutableState<String>,
    address: MutableState<Address>,
    saving: MutableState<Boolean>
) {
    // The first integer is the group key for rememberComposableLambda, and true lets the lambda be
    // tracked for recomposition.
    val content = rememberComposableLambda(-1710349122, true, EditProfileContent(user, services, scope, name, phone, address, saving, 1))
    // The 0 passed as changed flags marks nothing as forced.
    content.invoke(this, currentComposer, 0)
}
