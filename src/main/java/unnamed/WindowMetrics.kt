/*
 * Computes a window's bounds in pixels and its screen density, with the way bounds are read chosen
 * by API level. Api30Bounds asks the window manager for current window metrics. BoundsHelpers
 * reads the configuration's window bounds by reflection when its level is 29 or more, and
 * otherwise measures the default display. WindowBounds and WindowMetricsInfo hold the results as
 * plain values, equal when all four edges match, and a DensityHelper supplies the matching
 * density.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect

/** Computes the current window's bounds and density for a context. */
interface WindowMetricsSource {
    fun computeMetrics(wrapper: ContextWrapper, densityHelper: DensityHelper): WindowMetricsInfo
}

fun interface DensityHelper {
    fun density(context: Context): Float
}

/** Reads the density from the context's display metrics. */
class WindowMetricsHelper : DensityHelper {
    override fun density(context: Context): Float = context.resources.displayMetrics.density
}

class WindowBounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun toRect(): Rect = Rect(left, top, right, bottom)

    override fun equals(other: Any?): Boolean =
        other is WindowBounds && left == other.left && top == other.top && right == other.right && bottom == other.bottom

    /**
     * Folds the four edges with multiplier 31 to match equals: bounds (1,2,3,4) give
     * ((1*31+2)*31+3)*31+4 = 31810; large values wrap in Int arithmetic.
     */
    override fun hashCode(): Int = ((left * 31 + top) * 31 + right) * 31 + bottom

    override fun toString(): String = "Bounds { [$left,$top,$right,$bottom] }"
}

class WindowMetricsInfo(val bounds: WindowBounds, val density: Float) {
    constructor(rect: Rect, density: Float) : this(WindowBounds(rect), density)

    override fun toString(): String = "WindowMetrics(bounds=$bounds, density=$density)"
}

interface BoundsProvider {
    fun currentBounds(activity: Activity): Rect
}

/** API 30+: the window manager reports the activity window's bounds. */
class Api30Bounds : BoundsProvider {
    override fun currentBounds(activity: Activity): Rect = activity.windowManager.currentWindowMetrics.bounds

    companion object {
        @JvmField val instance = Api30Bounds()
    }
}

/** API 29 reads the configuration's window bounds; older levels (and API 29 when that fails) use the display's app area. */
class BoundsHelpers(val sdk: Int) : BoundsProvider {
    override fun currentBounds(activity: Activity): Rect {
        if (sdk >= 29) {
            // runCatching turns any failure here into null: a missing field or method, an
            // exception from the call, or a result that is not a Rect. The display fallback below
            // then runs.
            val bounds = runCatching {
                val windowConfiguration = activity.resources.configuration.javaClass
                    .getField("windowConfiguration").get(activity.resources.configuration)
                // Copies the returned Rect so the caller owns its own instance.
                Rect(windowConfiguration.javaClass.getDeclaredMethod("getBounds").invoke(windowConfiguration) as Rect)
            }.getOrNull()
            if (bounds != null) return bounds
        }
        // getRectSize fills this Rect in place; below level 29, or after reflection failed, it is
        // the result.
        val rect = Rect()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRectSize(rect)
        return rect
    }

    companion object {
        @JvmField val api29 = BoundsHelpers(29)
        @JvmField val legacy = BoundsHelpers(28)
    }
}
