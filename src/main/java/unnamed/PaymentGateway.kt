/*
 * Runs checkouts for the Razorpay, Cashfree and PayU gateways and shows the web-based ones in an
 * overlay. launchGateway picks a launcher from the order's paymentMethod: Razorpay goes through
 * RazorpayPaymentHandler, while Cashfree and PayU call CheckoutState.openCheckout, which suspends
 * until the checkout ends. While a session is active, ShowPaymentOverlay draws its page in a
 * WebView. handleCallbackUri resumes the waiting launcher with the return URL, and closing the
 * dialog cancels the session, which the launchers catch as PaymentCancelledException. Payments the
 * app sees succeed are recorded through onPaid before a result is returned.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** Shows the active checkout, if there is one, in a full-screen dialog. */
@Composable
fun ShowPaymentOverlay() {
    // With no active session nothing is composed, so the dialog exists only while a checkout is
    // open.
    val checkout = CheckoutState.current() ?: return
    // Keying on the session gives a new session fresh state (a new progress value and a new
    // WebView) instead of reusing the previous page.
    key(checkout) {
        // Back press or an outside tap cancels this particular session, not whatever session
        // becomes current later.
        Dialog(
            onDismissRequest = { CheckoutState.cancel(checkout) },
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            PayCheckoutContent(checkout)
        }
    }
}

/** The checkout page: a header with the gateway's name and a close button, a load progress bar and the gateway's web page. */
@Composable
fun PayCheckoutContent(checkout: CheckoutSession) {
    val colors = LocalAppColors.current
    val context = LocalContext.current
    // Holds the WebView load progress from 0 to 100, written by the WebChromeClient below.
    var progress by remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.background),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.Lock,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.iconTint,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "Pay with ${checkout.displayName}",
                    color = colors.text,
                    style = appTextStyle(15f, FontWeight.SemiBold),
                )
                MutedText("Secure payment page", 12f)
            }
            IconButton(onClick = { CheckoutState.cancel(checkout) }) {
                Icon(Icons.Default.Close, contentDescription = "Close", tint = colors.iconTint)
            }
        }

        // The 2dp box is always present, so the WebView keeps its place when the bar appears or
        // disappears.
        Box(modifier = Modifier.fillMaxWidth().height(2.dp)) {
            // At 0 (not started) and at 100 (loaded) the bar is hidden; at 40 it shows a 0.4f
            // fraction.
            if (progress in 1..99) {
                ProgressBar(progress = progress / 100f, modifier = Modifier.fillMaxWidth().height(2.dp))
            }
        }

        // The factory runs once per keyed session, so the checkout URL loads once, and onRelease
        // destroys the WebView when it leaves composition.
        AndroidView(
            factory = {
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Returning true stops the WebView from loading a recognised return page
                        // and ends the checkout instead; every other URL loads normally.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                            handleCallbackUri(checkout, request.url)
                    }
                    webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            // Writing to the Compose state recomposes the progress bar from this
                            // callback.
                            progress = newProgress
                        }
                    }
                    loadUrl(checkout.url)
                }
            },
            modifier = Modifier.weight(1f).fillMaxWidth(),
            onRelease = { it.destroy() },
        )
    }
}

/** Completes the live checkout when [uri] is its gateway's http(s) return page. True when handled. */
internal fun handleCallbackUri(checkout: CheckoutSession, uri: Uri): Boolean {
    // Only web URLs can be return pages; other schemes are left to the WebView.
    if (uri.scheme != "https" && uri.scheme != "http") return false
    // Server endpoints under /api/, such as the Cashfree checkout page built in launchCashfree,
    // are never taken as the return page.
    if ((uri.path ?: "").startsWith("/api/")) return false
    // The return page names its gateway, so a URL with gateway=payu ends a PayU session but not a
    // Cashfree one.
    if (uri.getQueryParameter("gateway") != checkout.gatewayId) return false
    // Hands the full URI to the suspended openCheckout caller; launchPayU reads its status and
    // reason from it.
    checkout.result.resume(uri)
    // The identity check clears the overlay only if this session is still the current one, so a
    // late callback cannot close a newer checkout.
    if (CheckoutState.current() === checkout) CheckoutState.activeSession.value = null
    return true
}

// --- Gateway launching ---

internal val gatewayNames =
    mapOf("razorpay" to "Razorpay", "cashfree" to "Cashfree", "payu" to "PayU")

/**
 * Same as launchGateway but with nothing to run when Razorpay is dismissed.
 */
internal suspend fun startPayment(
    activity: Activity?,
    viewModel: AppServices,
    gateway: PaymentOrder,
    description: String,
    prefill: PrefillInfo,
    onPaid: suspend (String, String?) -> Unit,
    confirmCashfreePayment: suspend () -> String?,
): PaymentResult =
    launchGateway(activity, viewModel, gateway, description, prefill, onPaid, {}, confirmCashfreePayment)

/**
 * Start a gateway checkout and return how it ended.
 *
 * [onPaid] records a payment the app saw succeed; [onRazorpayDismissed] runs when the Razorpay
 * checkout is cancelled; [confirmCashfreePayment] looks up the Cashfree payment once its page closes.
 */
internal suspend fun launchGateway(
    activity: Activity?,
    viewModel: AppServices,
    gateway: PaymentOrder,
    description: String,
    prefill: PrefillInfo,
    onPaid: suspend (String, String?) -> Unit,
    onRazorpayDismissed: suspend () -> Unit,
    confirmCashfreePayment: suspend () -> String?,
): PaymentResult =
    when (gateway.paymentMethod) {
        "razorpay" -> launchRazorpay(activity, viewModel, gateway, description, prefill, onPaid, onRazorpayDismissed)
        "cashfree" -> launchCashfree(viewModel, gateway, onPaid, confirmCashfreePayment)
        "payu" -> launchPayU(viewModel, gateway)
        else -> PaymentResult.UnsupportedGateway
    }

/**
 * Opens Razorpay's native checkout and returns Succeeded only after onPaid has finished recording
 * the payment.
 */
internal suspend fun launchRazorpay(
    activity: Activity?,
    viewModel: AppServices,
    gateway: PaymentOrder,
    description: String,
    prefill: PrefillInfo,
    onPaid: suspend (String, String?) -> Unit,
    onDismissed: suspend () -> Unit,
): PaymentResult {
    // The amount is checked before the activity, so a missing amount is reported even when no
    // activity is available.
    val amount = gateway.amount ?: return PaymentResult.Failed("The server didn't return an amount to pay.")
    if (activity == null) return PaymentResult.Failed("Payment can't open right now. Try again.")
    return try {
        // The key is fetched for every payment; if the fetch fails, the generic catch below
        // reports Failed.
        val keyId = viewModel.api.fetchRazorpayKeyId()
        val payment = RazorpayPaymentHandler.variant0.startPayment(
            activity,
            keyId,
            gateway.orderId,
            amount,
            gateway.currency,
            description,
            prefill,
        )
        // Recording runs in the ViewModel's scope, so it is not tied to the caller's scope, and
        // join waits for it before Succeeded is returned.
        viewModel.viewModelScope.launch { onPaid(payment.paymentId, payment.signature) }.join()
        PaymentResult.Succeeded
    } catch (e: PaymentCancelledException) {
        // A failing dismissal callback still reports the cancellation.
        runCatching { onDismissed() }
        PaymentResult.Cancelled
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PaymentResult.Failed(Errors.message("Payment failed. Please try another method.", e))
    }
}

/** Cashfree's result is looked up through [confirmPayment] after its page closes, even when the user closed it. */
internal suspend fun launchCashfree(
    viewModel: AppServices,
    gateway: PaymentOrder,
    onPaid: suspend (String, String?) -> Unit,
    confirmPayment: suspend () -> String?,
): PaymentResult {
    // Without a payment session id there is no page to open.
    val sessionId = gateway.paymentSessionId
        ?: return PaymentResult.Failed("Cashfree didn't start a payment session. Try again.")
    // Trimming the trailing slash avoids a double slash when the base URL ends in one, and
    // Uri.encode escapes the session id for the query string.
    val url = viewModel.api.http.baseUrl.trimEnd('/') + "/api/cashfree/checkout?session=" + Uri.encode(sessionId)
    // A cancel is only noted here; the lookup below still runs, because money may have moved
    // before the user closed the page.
    var cancelled = false
    try {
        CheckoutState.openCheckout("cashfree", "Cashfree", url)
    } catch (e: PaymentCancelledException) {
        cancelled = true
    }
    return try {
        // A null id means the lookup found no completed payment.
        val paymentId = confirmPayment()
        if (paymentId == null) {
            // No payment after a user cancel is Cancelled; no payment after the return page loaded
            // is reported as Failed.
            if (cancelled) {
                PaymentResult.Cancelled
            } else {
                PaymentResult.Failed(
                    "The Cashfree payment wasn't completed. If money left your account, it's " +
                        "settled once Cashfree confirms it.",
                )
            }
        } else {
            // Cashfree payments are recorded with a null signature, unlike Razorpay's.
            viewModel.viewModelScope.launch { onPaid(paymentId, null) }.join()
            PaymentResult.Succeeded
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PaymentResult.Failed(
            Errors.message("Couldn't check the Cashfree payment", e) +
                ". If you paid, it's settled once Cashfree confirms it.",
        )
    }
}

/** PayU's return page reports the outcome in its `status` and `reason` query parameters. */
internal suspend fun launchPayU(
    viewModel: AppServices,
    gateway: PaymentOrder,
): PaymentResult {
    val path = gateway.payuRedirectUrl ?: return PaymentResult.Failed("PayU didn't start. Try again.")
    // A redirect starting with "http" is used as it is; a relative one such as "/payu/start" is
    // appended to the trimmed base URL.
    val url = if (path.startsWith("http")) path else viewModel.api.http.baseUrl.trimEnd('/') + path
    val uri = try {
        // Returns the return-page URI that handleCallbackUri resumed the checkout with.
        CheckoutState.openCheckout("payu", "PayU", url)
    } catch (e: PaymentCancelledException) {
        return PaymentResult.Cancelled
    }
    // Only the exact status "success" counts; any other or missing status goes on to the reason
    // messages.
    if (uri.getQueryParameter("status") == "success") {
        return PaymentResult.Succeeded
    }
    // A missing or unrecognised reason falls to the last message, so only the listed reasons get
    // specific wording.
    val message = when (uri.getQueryParameter("reason")) {
        "amount_mismatch" ->
            "The amount PayU captured did not match this transaction. Contact support with your reference."
        "pending" ->
            "PayU has not confirmed this payment yet. If money was debited it will be reconciled once PayU confirms."
        "unknown_transaction" ->
            "This payment could not be matched to a transaction. Contact support if money was debited."
        "verify_failed" ->
            "We could not reach PayU to confirm this payment. If money was debited it will be reconciled shortly."
        "invalid_hash" ->
            "This payment could not be matched to a transaction. Contact support if money was debited."
        else -> "The payment was not completed. No money has been debited."
    }
    return PaymentResult.Failed(message)
}
