/*
 * Handles one press of the wallet's add-money button, using form states shared with the page.
 * Input is checked on the calling thread. The top-up, payment and reload run in a coroutine, and
 * submitting blocks a second press until that work ends.
 */
package unnamed

import android.app.Activity
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The wallet's "Add money" button: checks the amount against the top-up limits (a bound of 0 is no limit), creates the
 * top-up, runs the chosen gateway (a manual top-up waits for review instead), then bumps [reloadKey] so the wallet reloads.
 */
class AddMoneyAction(
    @JvmField val minAmount: Double,
    @JvmField val maxAmount: Double,
    @JvmField val services: AppServices,
    @JvmField val scope: CoroutineScope,
    @JvmField val amount: MutableState<String>,
    @JvmField val method: MutableState<String>,
    @JvmField val reference: MutableState<String>,
    @JvmField val submitting: MutableState<Boolean>,
    @JvmField val activity: Activity?,
    @JvmField val note: MutableState<String>,
    @JvmField val reloadKey: MutableIntState,
) : Action0 {
    override fun invoke() {
        if (submitting.value) return
        // Spaces are trimmed and commas dropped before parsing, so " 1,250.50 " becomes 1250.5;
        // text that still fails to parse gives null.
        val value = amount.value.trim().replace(",", "").toDoubleOrNull()
        val chosen = method.value
        // The checks run in order and the first match wins, so an empty amount is reported before
        // a missing method.
        val error = when {
            value == null || value <= 0.0 -> "Enter an amount."
            minAmount > 0.0 && value < minAmount -> "The smallest top-up is ${Formats.formatAmount(minAmount)}."
            maxAmount > 0.0 && value > maxAmount -> "The largest top-up is ${Formats.formatAmount(maxAmount)}."
            chosen.isBlank() -> "Choose a payment method."
            chosen == "manual" && reference.value.isBlank() -> "Enter the payment reference."
            else -> null
        }
        if (error != null) {
            services.messages.show(error, MessageType.Error, null, null)
            return
        }
        submitting.value = true
        scope.launch {
            try {
                // value is non-null here, because a null amount set an error and returned.
                val topup = services.api.createWalletTopup(value!!, chosen, reference.value, note.value)
                // Manual top-ups skip the gateway and count as succeeded at once.
                val result = if (chosen == "manual") PaymentResult.Succeeded else {
                    val order = PaymentOrder(
                        topup.orderId ?: "", topup.method.ifBlank { chosen }, topup.amount, topup.currency, value,
                        null, topup.paymentSessionId, topup.payuRedirectUrl,
                    )
                    val user = services.signedInUser
                    startPayment(
                        activity, services, order, "Wallet top-up", PrefillInfo(user?.name ?: "", user?.email ?: "", user?.phone ?: ""),
                        { paymentId, signature -> services.api.confirmWalletTopup(topup.topupId, paymentId, order.orderId, signature ?: "") },
                        { null },
                    )
                }
                reportPayment(services, result, if (chosen == "manual") "Top-up sent. We'll add it once the payment is checked." else "Money added to your wallet.")
                // The fields are cleared only on success; any other result keeps the entry for
                // another try.
                if (result == PaymentResult.Succeeded) {
                    amount.value = ""
                    reference.value = ""
                    note.value = ""
                }
                // Bumped after every attempt that completes, successful or not, so the wallet
                // reloads.
                reloadKey.intValue += 1
            } catch (e: Exception) {
                // Any error shows its own message, or a fallback when it has none.
                services.messages.show(e.message ?: "Couldn't add money.", MessageType.Error, null, null)
            } finally {
                submitting.value = false
            }
        }
    }
}
