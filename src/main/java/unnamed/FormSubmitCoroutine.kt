/*
 * Runs one of four form actions, chosen by caseIndex, against a shared set of Compose states.
 * Cases 0 to 2 read the two text inputs and the attachment, then call a save, reset or post
 * operation. They report the outcome through repository.cartHolder and then navigate. In those
 * cases, loadingState is cleared in finally. Any other index optionally waits, then collects a
 * flow over secondaryInput into a LoadItemsCoroutine.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Instances are suspend functions of a CoroutineScope, so they can be passed where such a block is
 * expected. attachment must hold an Address for case 0 and a String for cases 1 and 2.
 */
class FormSubmitCoroutine(
    private val repository: AccountViewModel,
    private val primaryInput: MutableState<String>,
    private val secondaryInput: MutableState<String>,
    private val attachment: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        when (caseIndex) {
            0 -> {
                val logger = repository.cartHolder
                try {
                    // Normalize the phone number to E.164; ten digits without a "+" get +91.
                    val value = primaryInput.value
                    val digits = StringBuilder().apply {
                        for (c in value) if (Character.isDigit(c)) append(c)
                    }.toString()
                    // Examples: "98765 43210" gives digits "9876543210"; it has no "+" and ten
                    // digits, so it becomes "+919876543210". " +1 555 0100" is trimmed, starts
                    // with "+", and becomes "+15550100". Blank input yields "". Eleven digits
                    // without "+" only get a "+" prefix.
                    val phone = if (primaryInput.value.isBlank()) {
                        ""
                    } else if (primaryInput.value.trim().toString()
                            .startsWith("+", false)
                    ) {
                        "+$digits"
                    } else if (digits.length == 10) {
                        "+91$digits"
                    } else {
                        "+$digits"
                    }
                    val value1 = secondaryInput.value
                    // A wrong attachment type throws inside the try, so it is reported through the
                    // error message below.
                    val value2 = attachment.value as Address
                    val saved = repository.updateProfile(value1, phone, value2)
                    // A false result is shown as an info message about a pending local save, not
                    // as an error. Both outcomes then navigate back.
                    if (saved) {
                        logger.showMessage(
                            "Profile saved.", MessageType.Success,
                            null,
                            null
                        )
                    } else {
                        logger.showMessage(
                            "You're offline. Saved on this phone; it goes to your account " +
                                "when you reconnect.", MessageType.Info, null, null
                        )
                    }
                    repository.navigationEvents.navigateBack()
                } catch (e: Exception) {
                    // Cancellation is rethrown so the coroutine stops quietly instead of showing a
                    // failure message.
                    if (e is CancellationException) throw e
                    logger.showMessage(
                        ErrorFormatter.format("Couldn't save your profile.", e),
                        MessageType.Error,
                        null,
                        null
                    )
                } finally {
                    // Runs on success, failure and cancellation, so the loading indicator never
                    // stays on.
                    loadingState.value = false
                }
            }

            1 -> {
                val logger = repository.cartHolder
                try {
                    // Both reset inputs are trimmed; case 2 passes its text exactly as typed.
                    val value = primaryInput.value.trim()
                    val value1 = secondaryInput.value.trim()
                    val value2 = attachment.value as String
                    repository.authRepository.resetPassword(value, value1, value2)
                    logger.showMessage(
                        "Password updated. Sign in with your new password.",
                        MessageType.Success,
                        null,
                        null
                    )
                    // After a reset the user is sent to sign-in rather than back, since they must
                    // sign in with the new password.
                    repository.navigationEvents.navigate(SignInRoute())
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    logger.showMessage(
                        ErrorFormatter.format("Couldn't reset the password.", e),
                        MessageType.Error,
                        null,
                        null
                    )
                } finally {
                    loadingState.value = false
                }
            }

            2 -> {
                val logger = repository.cartHolder
                try {
                    val value = primaryInput.value
                    val value1 = secondaryInput.value
                    val value2 = attachment.value as String
                    repository.authRepository.createForumPost(value, value1, value2)
                    logger.showMessage("Posted.", MessageType.Success, null, null)
                    repository.navigationEvents.navigateBack()
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                    logger.showMessage(
                        ErrorFormatter.format("Couldn't publish the post.", e),
                        MessageType.Error,
                        null,
                        null
                    )
                } finally {
                    loadingState.value = false
                }
            }

            else -> {
                // Short debounce before loading when there is already input.
                if (!primaryInput.value.isBlank()) {
                    // Blank input skips the wait, so loading starts at once. Cancellation during
                    // the delay prevents the load entirely.
                    delay(350L)
                }
                val source = ObservableFlow(secondaryInput, 22)
                val loader = LoadItemsCoroutine(
                    repository,
                    null,
                    attachment,
                    primaryInput,
                    loadingState,
                    secondaryInput
                )
                // Each value the source emits is handed to loader, which shares these same input,
                // attachment and loading states.
                source.collect(loader)
            }
        }
    }
}
