/*
 * Sends a password-reset code to the typed e-mail address. invoke trims the input and checks it
 * against Android's Patterns.EMAIL_ADDRESS; an invalid address shows an error and sends nothing. A
 * valid one launches a request for a "reset" code. Only after the request succeeds does it set
 * codeSent, start the countdown with the server's wait time and show a success message.
 */
package unnamed

import android.util.Patterns
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The reset form's send/resend button: asks the server to e-mail a reset code and starts the countdown. */
class ResendLambda(
    private val services: AppServices,
    private val scope: CoroutineScope,
    private val emailState: MutableState<String>,
    private val startCountdown: (Int) -> Unit,
    private val codeSent: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val email = emailState.value.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            services.messages.show("Enter a valid email.", MessageType.Error, null, null)
            return
        }
        scope.launch {
            try {
                // If this throws, codeSent and the countdown are left as they were.
                val retryAfter = services.api.requestVerificationCode(email, "reset")
                codeSent.value = true
                startCountdown(retryAfter)
                services.messages.show("We sent a code to $email.", MessageType.Success, null, null)
            } catch (e: Exception) {
                // On the JVM, Kotlin's CancellationException is this class, so rethrowing it keeps
                // cancellation working instead of showing it as an error.
                if (e is CancellationException) throw e
                services.messages.show(ErrorFormatter.format("Couldn't send the code.", e), MessageType.Error, null, null)
            }
        }
    }
}
