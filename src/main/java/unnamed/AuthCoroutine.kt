/*
 * Runs the contact-form send as a coroutine body. invoke starts send directly in the caller's
 * continuation, and send posts the current field values, then reports the outcome through
 * services.messages.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the contact form to the team; on success the message field is emptied (the contact details stay for the
 * next one). [sending] is cleared either way.
 */
class AuthCoroutine(
    private val services: AppServices,
    private val name: MutableState<String>,
    private val email: MutableState<String>,
    private val phone: MutableState<String>,
    private val service: MutableState<String?>,
    private val message: MutableState<String>,
    private val sending: MutableState<Boolean>,
    completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { send() }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun send() {
        try {
            // The field values are read once here, so edits made while the request runs are not
            // part of this message.
            services.api.sendContactMessage(name.value, email.value, phone.value, service.value, message.value)
            message.value = ""
            services.messages.show("Thanks, your message is with the team. We'll reply by email.", MessageType.Success, null, null)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends as cancelled and no error
            // message is shown; the finally block still clears sending.
            throw e
        } catch (e: Exception) {
            services.messages.show(ErrorFormatter.format("Couldn't send your message.", e), MessageType.Error, null, null)
        } finally {
            sending.value = false
        }
    }
}
