/*
 * Two suspend callbacks, each taking a CoroutineScope, that fill shared Compose state. PackageLoad
 * fetches packages, and for checkout also fetches payment settings. FeeSyncEffect keeps the chosen
 * gateway valid.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads service packages for a screen. Kind 0 (checkout) puts the package whose id is [key] in [result]
 * and the payment settings in [AppServices.paymentConfig]; kind 1 (service page) puts the packages of
 * service [key] in [result]. A failure leaves [result] as it was and puts its message in [error].
 */
class PackageLoad(
    private val services: AppServices,
    private val error: MutableState<Any?>,
    private val result: MutableState<Any?>,
    private val key: String,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The error is cleared before loading, but not in the same way: kind 0 uses "" and kind 1
        // uses null. Readers of error must treat both as meaning no error.
        error.value = if (kind == 0) "" else null
        try {
            val packages = services.api.fetchServicePackages()
            if (kind == 0) {
                // Settings are fetched after the packages. If this call fails, result is not
                // updated even though the packages arrived.
                services.paymentConfig.value = services.api.fetchPaymentSettings()
                val found = packages.firstOrNull { it.id == key }
                // A missing id still writes null into result, so an earlier package is cleared and
                // the message is shown.
                if (found == null) error.value = "This package is no longer available."
                result.value = found
            } else {
                // When no package belongs to the service, the result is an empty list and error
                // stays null.
                result.value = packages.filter { it.serviceSlug == key }
            }
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets a cancelled load stop without writing an error message.
            throw e
        } catch (e: Exception) {
            error.value = Errors.message("Couldn't load packages", e)
        }
    }
}

/** Keeps the chosen gateway among [gateways]: when it is not offered, the first offered one is chosen. */
class FeeSyncEffect(
    private val gateways: List<Pair<String, String>>,
    private val selected: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each pair's first element is the gateway key. For gateways ("card", …) and ("cash", …),
        // a selection of "wallet" becomes "card", "cash" stays as it is, and an empty list never
        // changes the selection.
        if (gateways.isNotEmpty() && gateways.none { it.first == selected.value }) {
            selected.value = gateways.first().first
        }
    }
}
