/*
 * Runs when the reset button is pressed and checks in a fixed order: a busy flag, a blank code,
 * then password strength. Each failed check shows an error and stops. Only when all pass is busy
 * set and the reset coroutine launched in the given scope.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reset form's "Set new password" button: checks the code and the new password, then resets it. */
class SubmitLambda(
    private val scope: CoroutineScope,
    private val newPasswordState: MutableState<String>,
    private val services: AppServices,
    private val busyState: MutableState<Boolean>,
    private val emailState: MutableState<String>,
    private val codeState: MutableState<String>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // A press while busy is ignored, so presses never start two resets at once.
        if (busyState.value) return
        if (codeState.value.isBlank()) {
            services.messages.show("Enter the code from the email.", MessageType.Error, null, null)
            return
        }
        // A null result means the password passed; any other value is the message shown.
        val problem = checkPasswordStrength(newPasswordState.value)
        if (problem != null) {
            services.messages.show(problem, MessageType.Error, null, null)
            return
        }
        // Busy is set before launching, so a second press arriving before the coroutine starts is
        // already turned away.
        busyState.value = true
        // The unchecked cast that the suppression covers lets the String state go where a
        // MutableState<Any?> is expected.
        val reset = FormSubmitCoroutine(services, emailState, codeState, newPasswordState as MutableState<Any?>, busyState, 1)
        scope.launch { reset(this) }
    }
}
