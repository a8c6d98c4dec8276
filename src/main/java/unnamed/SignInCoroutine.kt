/*
 * Runs sign-in and message sending for a view model. Each call goes through the auth repository or
 * messenger and reports any failure as an error message through cartHolder. Each call also resets
 * its loading or sending flag in finally. Cancellation is rethrown instead of being shown to the
 * user.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

internal class SignInCoroutine(
    private val viewModel: AppServices,
    private val email: String,
    private val password: String,
    private val saveCredentials: Boolean,
    private val authState: AuthState,
    private val activity: Activity?,
    private val loadingState: MutableValue<Boolean>,
) {
    suspend fun signIn() {
        try {
            val user = viewModel.authRepository.signIn(email, password)
            AuthUtils.onProfileLoaded(viewModel, authState, user)

            if (saveCredentials) {
                // Credentials are saved in a separate coroutine on viewModelScope, so signIn
                // returns and clears loading without waiting for the save.
                viewModel.viewModelScope.launch {
                    storeCredentials(activity, email, password)
                }
            }

        } catch (e: Exception) {
            // Cancellation propagates so the coroutine stops, rather than surfacing as a sign-in
            // error.
            if (e is CancellationException) throw e
            viewModel.cartHolder.showMessage(
                ErrorFormatter.format("Couldn't sign in.", e),
                MessageType.Error,
                null,
                null,
            )
        } finally {
            // This runs on success, failure and cancellation, so the loading indicator never stays
            // on.
            loadingState.value = false
        }
    }

    suspend fun sendMessage(
        useSession: Boolean,
        recipient: User,
        session: SignedInState,
        target: String,
        messageState: MutableValue<String>,
        sendingState: MutableValue<Boolean>,
    ) {
        val recipientId = recipient.id
        try {
            // The session path sends the session id and key with no target. The other path sends
            // the target with no session values. Both send the trimmed message text.
            val res = if (useSession) {
                viewModel.messenger.sendMessageToDevices(
                    recipientId,
                    messageState.value.trim(),
                    null,
                    session.sessionId,
                    session.sessionKey,
                )
            } else {
                viewModel.messenger.sendMessageToDevices(
                    recipientId,
                    messageState.value.trim(),
                    target,
                    null,
                    null,
                )
            }

            // The result is posted as a navigation event only when sending succeeded.
            viewModel.navigationEvents.post(SendMessageEvent(res))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.cartHolder.showMessage(
                ErrorFormatter.format("Couldn't send the message.", e),
                MessageType.Error,
                null,
                null,
            )
        } finally {
            // Sending is cleared in every outcome, so the user can retry after an error.
            sendingState.value = false
        }
    }
}
