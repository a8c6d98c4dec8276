/*
 * Click handlers for forum role requests. RoleClickAction toggles the chosen role. Sending and
 * withdrawing share one pattern: skip while sending is true, set it, then call the server on the
 * given scope. On success they put the returned RoleRequests into data, clear the selection and
 * note, and report through onMessage. Errors become a message, cancellation is rethrown, and
 * sending is always reset in finally.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** A tap on a role row: it selects the role, or clears the selection when the role is already selected. */
class RoleClickAction(
    private val selected: Boolean,
    private val role: Role,
    private val selection: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // selected is the value captured when the action was built. If it was true the selection
        // becomes null; if false it becomes role.id.
        selection.value = if (selected) null else role.id
    }
}

/**
 * Sends the selected role with the note. While it runs the button shows busy; the server's answer replaces the
 * member's roles and requests, and the form is cleared.
 */
class SendRoleRequestAction(
    private val selection: MutableState<String?>,
    private val services: AppServices,
    private val note: MutableState<String>,
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val onMessage: (String) -> Unit,
    private val data: MutableState<RoleRequests?>,
) : () -> Unit {
    override fun invoke() {
        // With no role chosen, nothing is sent and sending stays false.
        val roleId = selection.value ?: return
        if (sending.value) return
        // The flag is set before launching, so a second tap made before the coroutine starts is
        // already ignored.
        sending.value = true
        scope.launch {
            try {
                // If this throws, data, selection and note keep their values, so the form stays
                // filled for another try.
                data.value = services.api.requestForumRole(roleId, note.value)
                selection.value = null
                note.value = ""
                onMessage("Request sent. The team will review it.")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onMessage(Errors.message("Could not send the request.", e))
            } finally {
                // Runs on success, failure and cancellation alike, so the button never stays busy.
                sending.value = false
            }
        }
    }
}

/** Withdraws a pending request; the server's answer replaces the member's roles and requests. */
class WithdrawRequestAction(
    private val services: AppServices,
    private val request: RoleRequest,
    private val scope: CoroutineScope,
    private val sending: MutableState<Boolean>,
    private val onMessage: (String) -> Unit,
    private val data: MutableState<RoleRequests?>,
    private val selection: MutableState<String?>,
    private val note: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Unlike sending, withdrawing needs no selection, only a sending flag that is false.
        if (sending.value) return
        sending.value = true
        scope.launch {
            try {
                // On success the withdrawal also clears any role chosen in the form and its note.
                data.value = services.api.deleteRoleRequest(request.id)
                selection.value = null
                note.value = ""
                onMessage("Request withdrawn.")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onMessage(Errors.message("Could not withdraw the request.", e))
            } finally {
                sending.value = false
            }
        }
    }
}
