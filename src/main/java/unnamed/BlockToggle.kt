/*
 * Calls the host API to block or unblock one user, then reports the result or a formatted error
 * through the host's messages, clearing the busy flag however it ends.
 */
package unnamed

import androidx.compose.runtime.MutableState as um1
import java.util.concurrent.CancellationException
import unnamed.MessageType as MessageKind
import unnamed.Routes.errorMessage

/**
 * Blocks or unblocks a user and reports the outcome through the host's messages.
 */
internal class BlockToggle(
    private val block: Boolean,
    private val host: AccountViewModel,
    private val username: String,
    private val onChanged: (Boolean) -> Unit,
    private val busy: um1<Boolean>
) {
    suspend fun toggle() {
        try {
            if (block) {
                host.api.blockUser(username)
            } else {
                host.api.unblockUser(username)
            }
            // Callback gets the new state only after the API call returns without throwing.
            onChanged(block)
            val text = if (block) "@$username blocked" else "@$username unblocked"
            host.messages.show(text, MessageKind.Success, null, null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops rather than showing an error.
            if (e is CancellationException) {
                throw e
            }
            host.messages.show(errorMessage("Couldn't change that.", e), MessageKind.Error, null, null)
        } finally {
            busy.value = false
        }
    }
}
