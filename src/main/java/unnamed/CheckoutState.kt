/*
 * Runs one gateway checkout at a time. openCheckout publishes a session in a Compose state the
 * overlay can read, then suspends its caller until that session's continuation gets the return URI
 * elsewhere or ends through cancel. Opening a new checkout first cancels the previous one, so the
 * earlier caller fails instead of waiting forever.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/** A gateway page shown in the payment overlay; [result] receives its return page's URI. */
class CheckoutSession(
    val gatewayId: String,
    val displayName: String,
    val url: String,
    val result: CancellableContinuation<Uri>,
)

/** The one checkout page the app shows at a time. */
object CheckoutState {
    val activeSession = mutableStateOf<CheckoutSession?>(null)

    fun current(): CheckoutSession? = activeSession.value

    /** Shows the gateway's page and suspends until its return page loads; throws PaymentCancelledException when closed. */
    suspend fun openCheckout(gatewayId: String, displayName: String, url: String): Uri =
        suspendCancellableCoroutine { continuation ->
            activeSession.value?.let { cancel(it) }
            val session = CheckoutSession(gatewayId, displayName, url, continuation)
            activeSession.value = session
            // Clears the state only while it still holds this session, so a cancelled older wait
            // never hides a newer page.
            continuation.invokeOnCancellation {
                if (activeSession.value === session) activeSession.value = null
            }
        }

    fun cancel(session: CheckoutSession) {
        if (activeSession.value === session) activeSession.value = null
        // The isActive check makes a second cancel, or a cancel after the URI arrived, do nothing
        // instead of resuming twice.
        if (session.result.isActive) session.result.resumeWithException(PaymentCancelledException())
    }
}
