package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import android.inputmethodservice.InputMethodService
import android.os.Build
import android.view.Display
import android.view.WindowManager
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.razorpay.Checkout
import kotlinx.coroutines.CompletableDeferred
import org.json.JSONObject
import java.util.concurrent.CancellationException
import kotlin.time.TimeMark
import kotlin.time.TimeSource

class RazorpayPaymentHandler(val kind: Int) :
    SnapshotMutationPolicy<Any?>,
    TimeSource,
    WindowMetricsSource,
    MenuCallback,
    ForegroundStyle {

    companion object {
        @JvmField
        var activeCheckout: CompletableDeferred<Any?>? = null

        @JvmField val variant0 = RazorpayPaymentHandler(0)
        @JvmField val neverEqualPolicy = RazorpayPaymentHandler(1)
        @JvmField val variant2 = RazorpayPaymentHandler(2)
        @JvmField val variant3 = RazorpayPaymentHandler(3)
        @JvmField val variant4 = RazorpayPaymentHandler(4)
        @JvmField val variant5 = RazorpayPaymentHandler(5)
        @JvmField val variant6 = RazorpayPaymentHandler(6)
        @JvmField val variant7 = RazorpayPaymentHandler(7)
        @JvmField val variant8 = RazorpayPaymentHandler(8)
        @JvmField val variant9 = RazorpayPaymentHandler(9)
        @JvmField val variant10 = RazorpayPaymentHandler(10)
        @JvmField val referentialEqualityPolicy = RazorpayPaymentHandler(11)
        @JvmField val variant12 = RazorpayPaymentHandler(12)
        @JvmField val variant13 = RazorpayPaymentHandler(13)
        @JvmField val variant14 = RazorpayPaymentHandler(14)
        @JvmField val sharedVariant13 = SharedHandler(13)
        @JvmField val sharedVariant14 = SharedHandler(14)
        @JvmField val sharedVariant15 = SharedHandler(15)
        @JvmField val sharedVariant16 = SharedHandler(16)
        @JvmField val start = RazorpayPaymentHandler(16)
        @JvmField val structuralEqualityPolicy = RazorpayPaymentHandler(17)
        @JvmField val variant18 = RazorpayPaymentHandler(18)
        @JvmField val variant19 = RazorpayPaymentHandler(19)
        @JvmField val sharedVariant18 = SharedHandler(18)
        @JvmField val sharedVariant19 = SharedHandler(19)
        @JvmField val timeSource = RazorpayPaymentHandler(21)
        @JvmField val variant22 = RazorpayPaymentHandler(22)
        @JvmField val variant23 = RazorpayPaymentHandler(23)
        @JvmField val sharedVariant21 = SharedHandler(21)
        @JvmField val variant25 = RazorpayPaymentHandler(25)
        @JvmField val windowMetricsHelper = WindowMetricsHelper()

        // Cancels any checkout still waiting, opens a new one and suspends until it reports a result.
        @JvmStatic
        suspend fun startCheckout(
            activity: Activity,
            keyId: String,
            options: JSONObject
        ): Any? {
            // A second call fails the earlier waiter with PaymentCancelledException, so only one
            // checkout result is ever pending at a time.
            activeCheckout?.completeExceptionally(PaymentCancelledException())
            val checkout = CompletableDeferred<Any?>()
            // Stored before open() so the result callback can find this checkout even if it fires
            // during open().
            activeCheckout = checkout
            val razorpayCheckout = Checkout().apply {
                setKeyID(keyId)
            }
            try {
                razorpayCheckout.open(activity, options)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                // Clears the slot so a failed open leaves no waiter that nothing will ever
                // complete.
                activeCheckout = null
                throw IllegalStateException("Razorpay checkout is unavailable.", exception)
            }
            return checkout.await()
        }
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    override fun alpha(): Float = Float.NaN

    override fun color(): Long = ColorValues.unspecified

    override fun computeMetrics(wrapper: ContextWrapper, densityHelper: DensityHelper): WindowMetricsInfo {
        // Walks the wrapper chain to the nearest Activity or InputMethodService.
        var context: Context = wrapper
        while (true) {
            // A context outside the wrapper chain stops the walk and falls back to the wrapper
            // that was passed in.
            if (context !is ContextWrapper) {
                context = wrapper
                break
            }
            if (context is Activity || context is InputMethodService) {
                break
            }
            // A null base context ends the walk at the current wrapper.
            if (context.baseContext == null) {
                break
            }
            context = context.baseContext
        }
        // Activities report their own window bounds; the helper is picked by SDK level (30+, 29,
        // else legacy).
        if (context is Activity) {
            val sdk = Build.VERSION.SDK_INT
            val bounds = (
                if (sdk >= 30) Api30Bounds.instance
                else if (sdk >= 29) BoundsHelpers.api29
                else BoundsHelpers.legacy
                ).currentBounds(context)
            val windowBounds = WindowBounds(bounds)
            val density = densityHelper.density(context)
            return WindowMetricsInfo(windowBounds, density)
        }
        // Any other context type has no window or display to measure, so it is rejected.
        if (context !is InputMethodService && context !is Application) {
            throw IllegalArgumentException("Must provide a UiContext or Application Context")
        }
        val windowManager = wrapper.getSystemService("window") as WindowManager
        val defaultDisplay: Display = windowManager.defaultDisplay
        val point = Point()
        // Real size includes system decorations, so the rect covers the whole default display
        // starting at the origin.
        defaultDisplay.getRealSize(point)
        val rect = Rect(0, 0, point.x, point.y)
        val density = densityHelper.density(wrapper)
        return WindowMetricsInfo(rect, density)
    }

    override fun brush(): Brush? = null

    override fun markNow(): TimeMark = TimeSource.Monotonic.markNow()

    @Composable
    fun DrawableImage(drawable: Drawable) {
        val modifier = Modifier.size(24.dp)
        val onDraw = remember(drawable) { DrawableDrawer(6, drawable) }
        Spacer(modifier.drawBehind(onDraw))
    }

    @Composable
    fun IconImage(icon: Icon) {
        val context = LocalContext.current
        val drawable = remember(icon, context) { icon.loadDrawable(context) }
        // Nothing is drawn when the icon cannot be loaded for this context.
        if (drawable == null) {
            return
        }
        DrawableImage(drawable)
    }

    /**
     * Kind 1 never treats values as equal, kind 11 compares identity, and every other kind uses
     * equals().
     */
    override fun equivalent(a: Any?, b: Any?): Boolean = when (kind) {
        1 -> false
        11 -> a === b
        else -> a == b
    }

    override fun onOpenSubMenu(subMenu: MenuModel): Boolean = false

    suspend fun syncUser(api: ForumShopApi, sessionStore: MagnifierHandle): UserProfile? {
        val raw = sessionStore.pendingProfileEdit ?: return null
        // Malformed pending JSON is left in the store and the sync returns null.
        val json = runCatching { JSONObject(raw) }.getOrElse { return null }

        val cachedUserId = json.optString("userId")
        val currentUserId = SessionCache.cachedUser(sessionStore)?.id
        // A pending update written for a different user is discarded rather than sent for the
        // current user.
        if (cachedUserId != currentUserId) {
            sessionStore.setPendingProfileEdit(null)
            return null
        }

        return try {
            val name = json.optString("name")
            val phone = json.optString("phone")
            val shippingAddress = json.optJSONObject("address")?.let { address ->
                Address(
                    JsonUtils.getString("line1", address),
                    JsonUtils.getString("line2", address),
                    JsonUtils.getString("city", address),
                    JsonUtils.getString("state", address),
                    JsonUtils.getString("stateCode", address),
                    JsonUtils.getString("pincode", address),
                    JsonUtils.getString("country", address).ifBlank { "India" }
                )
            } ?: Address()

            api.updateProfile(
                name,
                phone,
                shippingAddress
            ).also {
                // The pending update is cleared and the cache and sync time are refreshed only
                // after updateProfile succeeds.
                sessionStore.setPendingProfileEdit(null)
                sessionStore.setCachedUser(it.toJson().toString())
                (sessionStore.value as SharedPreferences).edit()
                    .putLong("cached_user_synced_at", System.currentTimeMillis())
                    .apply()
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: ApiException) {
            // Client errors other than 401 mean the pending update will never be accepted.
            if (exception.code in 400..499 && exception.code != 401) {
                sessionStore.setPendingProfileEdit(null)
            }
            null
        } catch (exception: Exception) {
            null
        }
    }

    suspend fun startPayment(
        activity: Activity,
        keyId: String,
        razorpayOrderId: String,
        amount: Long,
        currency: String,
        description: String,
        prefillInfo: PrefillInfo
    ): RazorpayPayment {
        val options = JSONObject().apply {
            put("name", "Example Store")
            put("description", description)
            put("order_id", razorpayOrderId)
            // Amount is passed through unchanged, in whatever unit the Razorpay order was created
            // with.
            put("amount", amount)
            put("currency", currency)
            put(
                "theme",
                JSONObject().put("color", "#00BBFF")
            )
            put(
                "prefill",
                JSONObject()
                    .put("name", prefillInfo.name)
                    .put("email", prefillInfo.email)
                    .put("contact", prefillInfo.phone)
            )
        }
        try {
            // The cast assumes the checkout result is always a RazorpayPayment; any other value is
            // rethrown below as a generic failure.
            return startCheckout(activity, keyId, options) as RazorpayPayment
        } catch (exception: PaymentCancelledException) {
            // User cancellation and coroutine cancellation are rethrown as-is so callers can tell
            // them apart from payment failures.
            throw exception
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            // Other errors lose their type and keep only the message, with a fallback when the
            // message is null.
            throw Exception(exception.message ?: "Payment failed. Please try another method.")
        }
    }

    /**
     * Only kinds 1, 11, 16, 17 and 21 have names; the rest use the default object string.
     */
    override fun toString(): String = when (kind) {
        1 -> "NeverEqualPolicy"
        11 -> "ReferentialEqualityPolicy"
        16 -> "Start"
        17 -> "StructuralEqualityPolicy"
        21 -> "TimeSource(System.nanoTime())"
        else -> super.toString()
    }
}
