/*
 * Runs one withdrawal at a time in the given scope, with a shared busy flag that refuses repeat
 * taps. On success it clears request and confirms; on failure request stays and an error is shown.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** "Withdraw my request" on a pending account deletion: asks the server to drop it, then clears [request]. */
class WithdrawAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val busy: MutableState<Any?>,
    @JvmField val services: AppServices,
    @JvmField val request: MutableState<Any?>,
    @JvmField val id: Int,
) : Action0 {
    override fun invoke() {
        // Only true blocks; busy is set before launch so a second tap is refused at once.
        if (busy.value == true) return
        busy.value = true
        scope.launch {
            try {
                services.api.deleteAccount()
                request.value = null
                services.messages.show("Deletion request withdrawn.")
            } catch (e: CancellationException) {
                // Rethrown so cancellation reaches the scope; finally still clears busy.
                throw e
            } catch (e: Exception) {
                services.messages.show(Routes.errorMessage("Couldn't withdraw the request.", e))
            } finally {
                busy.value = false
            }
        }
    }
}
