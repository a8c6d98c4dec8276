package unnamed

import android.app.Activity
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Books the service package: creates the order, then runs the chosen gateway unless paid by hand. */
class BookingConfirmAction(
    @JvmField val services: AppServices,
    @JvmField val config: PaymentConfig?,
    @JvmField val scope: CoroutineScope,
    @JvmField val name: MutableState<String>,
    @JvmField val email: MutableState<String>,
    @JvmField val phone: MutableState<String>,
    @JvmField val address: MutableState<Address>,
    @JvmField val method: MutableState<String>,
    @JvmField val reference: MutableState<String>,
    @JvmField val submitting: MutableState<Boolean>,
    @JvmField val booking: ServicePackage,
    @JvmField val activity: Activity?,
    @JvmField val coupon: MutableState<String>,
    @JvmField val note: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (submitting.value) return
        val input = CheckoutInput(name.value, email.value, phone.value, address.value, method.value, coupon.value, reference.value, note.value)
        checkoutError(input, config)?.let { services.messages.show(it, MessageType.Error, null, null); return }
        submitting.value = true
        scope.launch {
            try {
                val order = services.api.createRazorpayOrder(booking.id, input)
                val token = order.guestAccessToken ?: ""
                val result = if (input.paymentMethod == "manual") PaymentResult.Succeeded else startPayment(
                    activity, services, order, booking.title, PrefillInfo(input.name, input.email, input.phone),
                    { paymentId, signature -> services.api.confirmRazorpayPayment(order.orderId, paymentId, signature ?: "", token) },
                    { services.api.verifyCashfreeServiceOrder(order.orderId, token) },
                )
                reportPayment(services, result, "Booking confirmed.")
            } catch (e: Exception) {
                services.messages.show(e.message ?: "Booking failed.", MessageType.Error, null, null)
            } finally {
                submitting.value = false
            }
        }
    }
}

/**
 * Places the shop order for the cart lines with the delivery name, phone and address, then runs the
 * chosen gateway unless paid by hand; a closed Razorpay checkout cancels the order.
 */
class OrderConfirmAction(
    @JvmField val services: AppServices,
    @JvmField val scope: CoroutineScope,
    @JvmField val name: MutableState<String>,
    @JvmField val phone: MutableState<String>,
    @JvmField val address: MutableState<Address>,
    @JvmField val method: MutableState<String>,
    @JvmField val reference: MutableState<String>,
    @JvmField val submitting: MutableState<Boolean>,
    @JvmField val profile: UserProfile?,
    @JvmField val items: ArrayList<Pair<String, Int>>,
    @JvmField val activity: Activity?,
    @JvmField val coupon: MutableState<String>,
    @JvmField val note: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        if (submitting.value) return
        val input = CheckoutInput(name.value, profile?.email ?: "", phone.value, address.value, method.value, coupon.value, reference.value, note.value)
        val problem = when {
            items.isEmpty() -> "Your cart is empty."
            profile == null -> "Sign in to place an order."
            else -> checkoutError(input, null) ?: addressError(input.address)
        }
        problem?.let { services.messages.show(it, MessageType.Error, null, null); return }
        submitting.value = true
        scope.launch {
            try {
                val order = services.api.createShopRazorpayOrder(items, input)
                val token = order.guestAccessToken ?: ""
                val result = if (input.paymentMethod == "manual") PaymentResult.Succeeded else launchGateway(
                    activity, services, order, "Shop order", PrefillInfo(input.name, input.email, input.phone),
                    { paymentId, signature -> services.api.confirmOrderPayment(order.orderId, paymentId, signature ?: "", token) },
                    { services.api.cancelOrder(order.orderId) },
                    { services.api.verifyCashfreeShopOrder(order.orderId, token) },
                )
                reportPayment(services, result, "Order placed.")
                if (result == PaymentResult.Succeeded) {
                    services.cartItems.map { it.productId }.forEach { services.updateCartQuantity(0, it) }
                    services.navigationEvents.send(MyOrdersScope.INSTANCE)
                }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                services.messages.show(ErrorFormatter.format("Couldn't place the order.", e), MessageType.Error, null, null)
            } finally {
                submitting.value = false
            }
        }
    }
}

internal fun addressError(address: Address): String? = when {
    address.addressLine1.isBlank() || address.city.isBlank() -> "Enter your delivery address."
    address.pincode.length != 6 -> "Enter a 6-digit pincode."
    address.stateCode.isBlank() -> "Select your state."
    else -> null
}

internal fun checkoutError(input: CheckoutInput, config: PaymentConfig?): String? = when {
    input.name.isBlank() -> "Enter your full name."
    input.email.isBlank() -> "Enter your email."
    input.phone.filter { it.isDigit() }.length != 10 -> "Enter a 10-digit mobile number."
    input.paymentMethod.isBlank() -> "Choose a payment method."
    input.paymentMethod == "manual" && input.manualReference.isBlank() -> "Enter the payment reference."
    else -> null
}

internal fun reportPayment(services: AppServices, result: PaymentResult, done: String) = when (result) {
    PaymentResult.Succeeded -> services.messages.show(done, MessageType.Success, null, null)
    PaymentResult.Cancelled -> services.messages.show(PaymentCancelledException().message ?: "Payment was cancelled.", MessageType.Info, null, null)
    PaymentResult.UnsupportedGateway -> services.messages.show("This payment method is not supported in the app.", MessageType.Error, null, null)
    is PaymentResult.Failed -> services.messages.show(result.message, MessageType.Error, null, null)
}
