/*
 * Compose screens of the store: the catalogue, a product page, checkout and the buyer's order
 * list. Each keeps its state in remembered MutableStates and loads data in LaunchedEffect blocks
 * keyed so they rerun when their inputs change. It then hands the states to content lambdas drawn
 * inside ScreenFrame. Every load rethrows cancellation so a superseded effect stops. Other
 * failures become a message through ErrorFormatter, except in the category and payment-settings
 * loads, which silently keep their earlier value.
 */
@file:JvmName("ShopScreensKt")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/** The FPV store: categories, then the products of the chosen category and search, reloaded as they change. */
@Composable
fun ShopCatalogue() {
    val services = LocalAppServices.current
    // Categories start as an empty list, so a failed fetch leaves the screen with no categories
    // rather than null.
    val categories = remember { mutableStateOf<Any?>(emptyList<Category>()) }
    val products = remember { mutableStateOf<Any?>(null) }
    val error = remember { mutableStateOf<Any?>(null) }
    val search = remember { mutableStateOf("") }
    val category = remember { mutableStateOf<Any?>(null) }
    // Keyed only on services, so categories load once per services instance; a failure is
    // swallowed and the empty list stays.
    LaunchedEffect(services) {
        try {
            categories.value = services.api.fetchCategories()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }
    // Reruns on every search change, cancelling the running load; a change of category alone does
    // not restart this effect.
    LaunchedEffect(services, search.value) {
        // The error is cleared before each load, so an old message does not remain while new
        // products load.
        error.value = null
        try {
            // The product load runs inline in this effect's coroutine, so cancelling the effect
            // cancels it too; the casts only retype the remembered states.
            @Suppress("UNCHECKED_CAST")
            FormSubmitCoroutine(services, search, category as MutableState<String>, products, error as MutableState<Boolean>, 3).invoke(this)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // On failure the product list is reset to null and the formatted message is shown
            // instead.
            products.value = null
            error.value = ErrorFormatter.format("Couldn't load the products.", e)
        }
    }
    // Remembered per services instance, so it is rebuilt only when services changes; it holds the
    // same remembered state objects throughout.
    val content = remember(services) { ScreenContentLambda(services, search, category, categories, products, error) }
    ScreenFrame { content.invoke(this, currentComposer, 6) }
}

/** A product's page, loaded by its slug. */
@Composable
fun ProductScreen(slug: String) {
    val services = LocalAppServices.current
    val colors = AppTheme.themeShapes.current as AppColors
    // Keyed on slug, so opening another product starts again with no product, no error and
    // quantity 1.
    val product = remember(slug) { mutableStateOf<Product?>(null) }
    val error = remember(slug) { mutableStateOf<String?>(null) }
    val quantity = remember(slug) { mutableStateOf(1) }
    LaunchedEffect(services, slug) {
        try {
            val found = services.api.fetchShopProduct(slug)
            // A null result means the product is gone: a fixed message is shown and product stays
            // null.
            if (found == null) error.value = "This product is no longer available." else product.value = found
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            error.value = ErrorFormatter.format("Couldn't load the product.", e)
        }
    }
    val content = remember(services, slug) { ScreenContentLambda2(product, error, colors, services, quantity) }
    ScreenFrame { content.invoke(this, currentComposer, 6) }
}

/** Checkout of the cart: delivery address with its shipping quote, the order summary and the payment. */
@Composable
fun CheckoutScreen() {
    val services = LocalAppServices.current
    val colors = AppTheme.themeShapes.current as AppColors
    val activity = LocalActivity.current
    val scope = rememberCoroutineScope()
    val user = services.user
    // The form is prefilled from the signed-in user, using StateCodes.lastTenDigits for the phone;
    // with no user the fields start blank and the address is an empty Address.
    val name = remember { mutableStateOf(user?.name ?: "") }
    val phone = remember { mutableStateOf(StateCodes.lastTenDigits(user?.phone ?: "")) }
    val address = remember { mutableStateOf(user?.address ?: Address()) }
    val quote = remember { mutableStateOf<ShippingQuote?>(null) }
    val quoteError = remember { mutableStateOf<String?>(null) }
    // The selected method starts as "razorpay" whatever the payment settings say.
    val method = remember { mutableStateOf("razorpay") }
    val reference = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val coupon = remember { mutableStateOf("") }
    val submitting = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition as (productId, quantity) pairs; ArrayList and Pair compare by
    // content, so as an effect key the quote reloads only when the cart's ids or quantities
    // change.
    val items = ArrayList(services.cartItems.map { kotlin.Pair(it.productId, it.quantity) })
    // Items without a product count as 0, e.g. 2 × 150.0 plus one item with no product gives
    // 300.0.
    val subtotal = services.cartItems.sumOf { (it.product?.unitPrice() ?: 0.0) * it.quantity }
    // Read before the refresh below completes, so the first composition uses whatever settings
    // were already held.
    val config = services.paymentConfig.value
    // A failed refresh is ignored and the previous settings stay.
    LaunchedEffect(services) {
        try {
            services.paymentConfig.value = services.api.fetchPaymentSettings()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
        }
    }
    val pincode = address.value.pincode
    // Reruns when the pincode or the cart's contents change; quoteShipping clears the old quote
    // first.
    LaunchedEffect(pincode, items) { quoteShipping(services, pincode, items, quote, quoteError) }
    val gateways = PaymentUiKt.availableGateways(config, false, services.isAuthenticated)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(gateways) { FeeSyncEffect(gateways as List<kotlin.Pair<String, String>>, method as MutableState<Any?>).invoke(this) }
    ScreenFrame {
        ScreenContentLambda(colors, name, phone, address, quote, quoteError).invoke(this, currentComposer, 6)
        // The summary and payment sections are each wrapped as a composable lambda and drawn in a
        // panel below the address section.
        val summary = AnimationSpecs.composableLambda(-1532060184, OrderSummaryComposable(services, subtotal, quote), currentComposer)
        AppComponents.drawPanel(null, 0L, 0L, 0f, null, 0f, summary, currentComposer, 1572864, 63)
        // The payment section receives the form's MutableStates themselves, not snapshots of their
        // values.
        val payment = PaymentSection(config, gateways, services, scope, user, items, activity, method, reference, note, coupon, submitting, name, phone, address)
        AppComponents.drawPanel(null, 0L, 0L, 0f, null, 0f, AnimationSpecs.composableLambda(-1532043897, payment, currentComposer), currentComposer, 1572864, 63)
    }
}

/** Asks for the shipping quote of a complete (6-digit) pincode; other pincodes clear it. */
suspend fun quoteShipping(services: AppServices, pincode: String, items: ArrayList<kotlin.Pair<String, Int>>, quote: MutableState<ShippingQuote?>, error: MutableState<String?>) {
    // Clearing both states first means a pincode edit never leaves the previous area's quote or
    // error on screen, even when no request follows.
    quote.value = null
    error.value = null
    // Only a six-character pincode with a non-empty cart is quoted; e.g. "56001" returns here with
    // both states cleared.
    if (pincode.length != 6 || items.isEmpty()) return
    try {
        val estimate = services.api.estimateShipping(pincode, items)
        // An unserviceable estimate is reported as an error, and the quote stays null.
        if (estimate.serviceable) quote.value = estimate else error.value = "We don't deliver to $pincode yet."
    } catch (e: Exception) {
        // Cancellation is passed up so LaunchedEffect can end this run when the pincode or cart
        // changes.
        if (e is CancellationException) throw e
        error.value = ErrorFormatter.format("Couldn't check delivery to $pincode.", e)
    }
}

/** The signed-in buyer's orders; a tap on an order shows its details and tracking. */
@Composable
fun MyOrdersScreen() {
    val services = LocalAppServices.current
    val orders = remember { mutableStateOf<List<Order>?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Remembered without a key, so it is kept across reloads of the orders and handed to the
    // content lambda as expanded.
    val expanded = remember { MessageStore() }
    // Keyed on refreshCounter, so any change to that counter reloads the orders.
    LaunchedEffect(services, services.refreshCounter.value) {
        try {
            orders.value = services.api.fetchOrders()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // A failed reload keeps the orders already shown and sets the error beside them.
            error.value = ErrorFormatter.format("Couldn't load your orders.", e)
        }
    }
    val content = remember(services) { ShopScreenLambda(orders, error, services, expanded, 10) }
    ScreenFrame { content.invoke(this, currentComposer, 6) }
}
