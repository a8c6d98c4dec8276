/*
 * Wraps the send-code work as a suspend function started directly in the caller's continuation.
 * run first picks the request purpose from the variant. It then calls the API, and on success
 * flags the code as sent, starts the countdown with the returned wait and shows the address
 * trimmed. Failures other than cancellation become an error message.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sign-up's "send code" step (variant 1): e-mails a verification code to [email], marks the code as sent and starts
 * the resend countdown with the server's wait; [busy] is cleared either way.
 */
class SubmitTask(
    private val startCountdown: (Int) -> Unit,
    private val services: AppServices,
    private val email: MutableState<String>,
    private val codeSent: MutableState<Boolean>,
    private val busy: MutableState<Boolean>,
    completion: Continuation<*>?,
    private val variant: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * startCoroutineUninterceptedOrReturn runs run() at once on the caller's thread, returning
     * COROUTINE_SUSPENDED if it suspends or its result if it finishes.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun run() {
        // Only variant 1 maps to a purpose; any other value throws here, before any request is
        // made.
        val purpose = when (variant) {
            1 -> "signup"
            else -> throw IllegalStateException("Unknown code request $variant")
        }
        try {
            val retryAfter = services.api.requestVerificationCode(email.value, purpose)
            codeSent.value = true
            // retryAfter is exactly what the server returned, handed straight to the countdown.
            startCountdown(retryAfter)
            services.messages.show("We emailed a 6-digit code to ${email.value.trim()}.", MessageType.Success, null, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            services.messages.show(ErrorFormatter.format("Couldn't send the code.", e), MessageType.Error, null, null)
        } finally {
            // The finally also runs when cancellation is rethrown.
            busy.value = false
        }
    }
}
