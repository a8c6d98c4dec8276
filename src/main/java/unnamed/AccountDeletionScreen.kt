/*
 * Draws the account deletion page from states held here, which two effects change. One effect
 * loads the current request whenever the user id changes. The other watches the requested flag and
 * sends the deletion request. PaymentContent draws everything from these shared states.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import java.util.concurrent.CancellationException

/**
 * The account deletion page: checks for a pending request, then shows it (with "Withdraw my request") or the request
 * form; the form's button raises the request trigger, which sends the chosen reason and note.
 */
@Composable
fun AccountDeletionScreen(colors: AppColors) {
    val services = LocalAppServices.current
    val scope = rememberCoroutineScope()
    // The states hold Any? and are cast when read, as with details.value as String below.
    val request = remember { mutableStateOf<Any?>(null) }
    val loaded = remember { mutableStateOf<Any?>(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val reason = remember { mutableStateOf<Any?>(null) }
    val details = remember { mutableStateOf<Any?>("") }
    val accepted = remember { mutableStateOf<Any?>(false) }
    val requested = remember { mutableStateOf<Any?>(false) }
    // Because the effect is keyed on the user id, the check runs again when a different user signs
    // in. If it fails, loaded stays false and error holds the message.
    LaunchedEffect(services.user?.id) {
        try {
            request.value = services.api.fetchAccountDeletionRequest()
            loaded.value = true
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = ErrorFormatter.format("Couldn't check your account.", e)
        }
    }
    LaunchedEffect(Unit) {
        snapshotFlow { requested.value }.collect { raised ->
            if (raised != true) return@collect
            val chosen = reason.value as? String
            // The request goes out only when a reason is chosen, accepted is true and no send is
            // in flight. Otherwise the press is dropped without a message.
            if (chosen != null && busy.value != true && accepted.value == true) {
                busy.value = true
                try {
                    // The server's answer replaces request, so the page can show the pending
                    // request.
                    request.value = services.api.requestAccountDeletion(chosen, details.value as String)
                    services.messages.show("Deletion request sent.", MessageType.Success, null, null)
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    services.messages.show(ErrorFormatter.format("Couldn't send the request.", e), MessageType.Error, null, null)
                } finally {
                    busy.value = false
                }
            }
            // The flag is reset after every raise, whether the request was sent or dropped, so the
            // next press sets it to true again and is seen.
            requested.value = false
        }
    }
    ScreenContainer {
        PaymentContent(colors, services, request, loaded, error, scope, busy, reason, details, accepted, requested).invoke(this, currentComposer, 0)
    }
}
