/*
 * Typed shortcuts over app-wide objects: composition locals, AppServices members, payment setting
 * flags, and shared text and card styles. loadPaymentStatus is the only function here with side
 * effects; it fills the payment config and wallet states.
 */
package unnamed

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.coroutines.cancellation.CancellationException

/** Where to go once signed in. */
typealias ListingCallback = ViewScope

/**
 * The stored local is untyped. The unchecked cast does not verify the type, so a mismatch surfaces
 * only where a value is used.
 */
@Suppress("UNCHECKED_CAST")
val LocalAppServices: ProvidableCompositionLocal<AppServices>
    get() = Constants2.LocalAppServices as ProvidableCompositionLocal<AppServices>

@Suppress("UNCHECKED_CAST")
val LocalActivity: ProvidableCompositionLocal<Activity?>
    get() = ActivityLocals.LocalActivity as ProvidableCompositionLocal<Activity?>

val AppServices.user: UserProfile? get() = currentUser.value

val AppServices.refreshCounter: MutableIntState get() = syncCounter

val AppServices.navigation: EventChannel<ViewScope> get() = navigationEvents

fun EventChannel<ViewScope>.goTo(destination: ViewScope) = send(destination)

/** Adding money to the wallet is on. */
val PaymentConfig.enabled: Boolean get() = walletEnabled

/**
 * A gateway counts as on only when its own config and the wallet's top-up flag for it are both
 * true. For example, Cashfree enabled with walletCashfreeTopupEnabled false is off.
 */
val PaymentConfig.cashfreeEnabled: Boolean get() = cashfree.enabled && walletCashfreeTopupEnabled

val PaymentConfig.payuEnabled: Boolean get() = payu.enabled && walletPayuTopupEnabled

val PaymentConfig.manualEnabled: Boolean get() = manual.enabled && walletManualTopupEnabled

val PaymentConfig.manualPayment: ManualPaymentConfig get() = manual

/** The manual option's name, "UPI / bank transfer" when none is configured. */
val ManualPaymentConfig.label: String get() = displayName.ifBlank { "UPI / bank transfer" }

/**
 * Loads the payment settings into [AppServices.paymentConfig] and the wallet into [wallet]. A failure
 * leaves the wallet as it was and puts its message in [error].
 */
suspend fun loadPaymentStatus(services: AppServices, error: MutableState<String?>, wallet: MutableState<WalletState?>) {
    // Cleared first so that a message from an earlier try does not remain after a success.
    error.value = null
    try {
        // The config is stored before the wallet is fetched, so a failed wallet call still leaves
        // the new config in place.
        services.paymentConfig.value = services.api.fetchPaymentSettings()
        wallet.value = services.api.fetchWallet()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = Errors.message("Couldn't load your wallet", e)
    }
}

fun formatTimestamp(isoString: String): String = Formats.formatDateTime(isoString)

fun headingStyle(size: Int): TextStyle = TextStyles.headingStyle(size.toFloat(), FontWeight.Bold, 1.2f)

fun textStyle(size: Float, weight: FontWeight = FontWeight.Normal): TextStyle = appTextStyle(size, weight)

/** A card on the page: [level] 0 on the surface colour, higher levels on the muted surface. */
@Composable
fun cardModifier(level: Int): Modifier {
    val colors = LocalAppColors.current
    val shape = RoundedCornerShape(11.dp)
    return Modifier
        .fillMaxWidth()
        .clip(shape)
        .background(if (level == 0) colors.surface else colors.surfaceVariant)
        .border(1.dp, colors.outline, shape)
        .padding(16.dp)
}

@Composable
fun SectionLabel(text: String) {
    // The label is upper-cased here, so callers pass it in normal case.
    Text(text.uppercase(), color = LocalAppColors.current.textSecondary, style = TextStyles.captionStyle(12f))
}

@Composable
fun BodyText(text: String, size: Float) = MutedText(text, size)
