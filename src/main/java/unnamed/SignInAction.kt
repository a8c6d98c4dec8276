/*
 * A click handler for the sign-in form. Depending on which constructor made it, it either checks
 * and submits the typed credentials or first fetches a saved credential from the system store.
 * Both paths end in signIn, which sets the shared loading state, calls the API, hands the profile
 * to onProfileLoaded with the next screen, and reports failures as error messages.
 */
package unnamed

import android.app.Activity
import android.util.Patterns
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The sign-in form's password buttons. The constructor picks the action: "Sign in" sends the typed
 * e-mail and password; "Use a saved password" asks the system password store first and signs in
 * with what the user picks.
 */
class SignInAction private constructor(
    private val services: AppServices,
    private val scope: CoroutineScope,
    private val email: MutableState<String>,
    private val password: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val next: ViewScope?,
    private val activity: Activity?,
    private val fromStore: Boolean,
) : () -> Unit {
    /**
     * The typed-credentials action: the false flag makes invoke check the fields, and a successful
     * sign-in then offers the credentials to the store.
     */
    constructor(
        services: AppServices, email: MutableState<String>, password: MutableState<String>, scope: CoroutineScope,
        loading: MutableState<Boolean>, next: ViewScope?, activity: Activity?,
    ) : this(services, scope, email, password, loading, next, activity, false)

    /**
     * The saved-password action; the two constructors differ only in parameter order and the flag,
     * so the argument order at the call site picks the behaviour.
     */
    constructor(
        scope: CoroutineScope, activity: Activity?, services: AppServices, email: MutableState<String>,
        password: MutableState<String>, loading: MutableState<Boolean>, next: ViewScope?,
    ) : this(services, scope, email, password, loading, next, activity, true)

    override fun invoke() {
        // Taps are ignored while loading is true.
        if (loading.value) return
        if (fromStore) {
            scope.launch {
                // Nothing happens if no credential is picked; a picked one fills the fields and is
                // not saved back, since it came from the store.
                val credential = requestSavedPassword(activity) ?: return@launch
                email.value = credential.id
                password.value = credential.password
                signIn(saveToStore = false)
            }
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.value.trim()).matches()) {
            services.messages.show("Enter a valid email.", MessageType.Error, null, null)
            return
        }
        // The password is not trimmed, so a password of only spaces passes this check.
        if (password.value.isEmpty()) {
            services.messages.show("Enter your password.", MessageType.Error, null, null)
            return
        }
        scope.launch { signIn(saveToStore = true) }
    }

    private suspend fun signIn(saveToStore: Boolean) {
        // loading is set inside the coroutine, and the finally block resets it after success,
        // failure or cancellation.
        loading.value = true
        try {
            val user = services.api.signIn(email.value.trim(), password.value)
            // With no next screen given, the account screen is the destination.
            onProfileLoaded(services, next ?: AccountScope.INSTANCE, user)
            // Credentials are offered to the store only after sign-in and profile handling
            // succeed, so a failed attempt never saves them.
            if (saveToStore) storeCredentials(activity, email.value.trim(), password.value)
        } catch (e: Exception) {
            // On the JVM, kotlinx's CancellationException is this same java.util.concurrent type,
            // so coroutine cancellation is rethrown here rather than shown as an error.
            if (e is CancellationException) throw e
            services.messages.show(ErrorFormatter.format("Couldn't sign in.", e), MessageType.Error, null, null)
        } finally {
            loading.value = false
        }
    }
}
