/*
 * Runs one e-mail sign-in action from the form's shared states. Input is validated on the calling
 * thread, then the api is called in a coroutine and the outcome is reported through
 * services.messages. loading blocks a second run while one is in flight.
 */
package unnamed

import android.util.Patterns
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in form's e-mail code buttons. The constructor picks the action: "Email me a code" /
 * "Resend code" asks the server for a sign-in code and starts the resend countdown; "Verify & sign
 * in" signs in with the code.
 */
class ActionRunner private constructor(
    private val services: AppServices,
    private val scope: CoroutineScope,
    private val email: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val code: MutableState<String>?,
    private val next: ViewScope?,
    private val startCountdown: ((Int) -> Unit)?,
    private val codeSent: MutableState<Boolean>?,
) : () -> Unit {
    /**
     * Verify action: code is set, and the countdown and codeSent stay null.
     */
    constructor(
        scope: CoroutineScope, loading: MutableState<Boolean>, services: AppServices, email: MutableState<String>,
        code: MutableState<String>, next: ViewScope?,
    ) : this(services, scope, email, loading, code, next, null, null)

    /**
     * Send action: code stays null, which is what invoke checks to choose sending.
     */
    constructor(
        services: AppServices, scope: CoroutineScope, email: MutableState<String>, loading: MutableState<Boolean>,
        startCountdown: (Int) -> Unit, codeSent: MutableState<Boolean>,
    ) : this(services, scope, email, loading, null, null, startCountdown, codeSent)

    override fun invoke() {
        if (loading.value) return
        val address = email.value.trim()
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            services.messages.show("Enter a valid email.", MessageType.Error, null, null)
            return
        }
        // A local copy, so the nullable property smart-casts below.
        val code = code
        // The code is trimmed before counting, so " 123456 " passes and is sent as 123456.
        if (code != null && code.value.trim().length != 6) {
            services.messages.show("Enter the 6-digit code from the email.", MessageType.Error, null, null)
            return
        }
        // Set before launching, so a second tap stops at the loading check until finally clears
        // it.
        loading.value = true
        scope.launch {
            try {
                if (code != null) {
                    val user = services.api.signInWithCode(address, code.value.trim())
                    // Without a next destination, the user goes to AccountScope.INSTANCE.
                    onProfileLoaded(services, next ?: AccountScope.INSTANCE, user)
                } else {
                    val retryAfter = services.api.requestVerificationCode(address, "signin")
                    codeSent?.value = true
                    // The server's retryAfter value goes to the countdown, after the form's
                    // codeSent flag has been set.
                    startCountdown?.invoke(retryAfter)
                    services.messages.show("We sent a code to $address.", MessageType.Success, null, null)
                }
            } catch (e: Exception) {
                // Cancellation is rethrown; other errors show this action's own fallback text.
                if (e is CancellationException) throw e
                val fallback = if (code != null) "Couldn't sign in." else "Couldn't send the code."
                services.messages.show(ErrorFormatter.format(fallback, e), MessageType.Error, null, null)
            } finally {
                loading.value = false
            }
        }
    }
}
