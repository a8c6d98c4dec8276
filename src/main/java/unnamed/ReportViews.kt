/*
 * A report button and its dialog. The button keeps an open flag and draws the dialog beside
 * itself. The dialog keeps the chosen reason, the details and a submitting flag across
 * recompositions, and is shown only while open is true. Sending sets submitting, then launches
 * ActionCoroutine in the dialog's remembered scope with the target, reason, message text, the
 * details and submitting states, and an onDone callback that closes the dialog and clears the
 * form. While busy, dismissing, Cancel and Send are all blocked.
 */
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

object ReportViews {
    /** A "report" text button that opens the report dialog for one target. */
    @JvmStatic
    @Composable
    fun reportButton(targetType: String, targetId: String, label: String) {
        val open = remember { mutableStateOf(false) }
        TextButton(onClick = { open.value = true }) { Text(label) }
        // The button passes an empty messageText, so reports started here carry no message text.
        reportDialog(targetType, targetId, label, "", open)
    }

    /**
     * The report dialog for one target while [open]; a message report sends the [messageText] shown on this phone along.
     * Sending goes through ActionCoroutine branch 3.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun reportDialog(targetType: String, targetId: String, label: String, messageText: String, open: MutableState<Boolean>) {
        // The services local must hold an AppServices instance, or this cast throws a
        // ClassCastException.
        val services = Routes.servicesKey.current as AppServices
        // A null reason means none has been picked yet, and Send stays disabled until one is.
        val reason = remember { mutableStateOf<Any?>(null) }
        val details = remember { mutableStateOf<Any?>("") }
        val submitting = remember { mutableStateOf<Any?>(false) }
        // This scope is cancelled when the dialog leaves composition, and that cancels any send
        // still running.
        val scope = rememberCoroutineScope()
        if (open.value) {
            // submitting is typed Any?, so only a value equal to true counts as busy; null or
            // false reads as idle.
            val busy = submitting.value == true
            // The body, ComposableLambda2 with id 5, gets the target type and the reason and
            // details states, so choices made in the body reach this dialog.
            val body = ComposableLambda2(targetType, reason, details, 5) as @Composable () -> Unit
            // Send is enabled only when a reason is set, so the "as String" cast always sees a
            // non-null value, but that value must be a String. onDone does not reset submitting;
            // that state is handed to ActionCoroutine along with onDone.
            AlertDialog(
                onDismissRequest = { if (!busy) open.value = false },
                title = { Text(label) },
                text = { body() },
                confirmButton = {
                    TextButton(
                        enabled = reason.value != null && !busy,
                        onClick = {
                            submitting.value = true
                            val onDone: () -> Unit = {
                                open.value = false
                                reason.value = null
                                details.value = ""
                            }
                            val request = ActionCoroutine(
                                services, targetType, targetId, reason.value as String, messageText, onDone,
                                details, submitting as MutableState<*>, Continuation(EmptyCoroutineContext) {},
                            )
                            scope.launch(block = request as suspend CoroutineScope.() -> Unit)
                        },
                    ) { Text(if (busy) "Sending..." else "Send report") }
                },
                dismissButton = { TextButton(enabled = !busy, onClick = { open.value = false }) { Text("Cancel") } },
            )
        }
    }
}
