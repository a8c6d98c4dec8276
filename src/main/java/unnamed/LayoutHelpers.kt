/*
 * Java-friendly wrappers for Compose modifiers, shapes, icons and font weights, taking sizes as
 * plain Float dp and colours as packed Longs. Several take a defaults bit mask in which a set bit
 * substitutes the default for one argument, much as Kotlin default parameters are passed from
 * Java. For example, padding with defaults 5 keeps top but zeroes start and end. Likewise,
 * clickable with defaults 3 forces the click on and drops the label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The same packed-colour conversion as in the install views: the Long's bits are reused unchanged
 * as Compose's packed Color value.
 */
private fun color(value: Long) = Color(value.toULong())

object SizeModifiers {
    // Each Float is read as dp, so size(m, 24f) gives a 24 dp square.
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    // Starts from an empty Modifier instead of chaining onto an existing one.
    @JvmStatic
    fun width(width: Float): Modifier = Modifier.width(width.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    // fraction is the share of the available width: 0.5f fills half of it.
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Bit 0 of [defaults] keeps the click enabled, bit 1 drops the label, bit 2 the role. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Unit, defaults: Int): Modifier =
        modifier.clickable(
            enabled = defaults and 1 != 0 || enabled,
            onClickLabel = if (defaults and 2 != 0) null else onClickLabel,
            role = if (defaults and 4 != 0) null else role as Role?,
            onClick = onClick,
        )
}

object LayoutModifiers {
    /**
     * Exposed as a field so Java reads the shape without a getter.
     */
    @JvmField
    val rectangleShape: Shape = RectangleShape

    /** Bits 0 to 2 of [defaults] leave start, top and end at zero; the bottom stays zero. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, defaults: Int): Modifier = modifier.padding(
        start = if (defaults and 1 != 0) 0.dp else start.dp,
        top = if (defaults and 2 != 0) 0.dp else top.dp,
        end = if (defaults and 4 != 0) 0.dp else end.dp,
    )

    /**
     * The same dp value is applied to all four sides.
     */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun symmetricPadding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Bit 0 of [defaults] leaves the horizontal padding at zero, bit 1 the vertical one. */
    @JvmStatic
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(
        horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (defaults and 2 != 0) 0.dp else vertical.dp,
    )
}

object RoundedShapes {
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
    /**
     * Identical to rounded: both give all four corners the same radius in dp.
     */
    @JvmStatic
    fun of(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object CommonUtils {
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /**
     * Always throws ArithmeticException with the overflow message and never returns normally.
     */
    @JvmStatic
    fun throwIndexOverflow() {
        throw ArithmeticException("Index overflow has happened.")
    }
}

object IconViews {
    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) {
        // This call reaches material3's Icon, because this object's own Icon takes a Long tint and
        // so cannot accept the Color argument.
        Icon(imageVector, contentDescription, modifier, color(tint))
    }

    /**
     * Qualified by package, so the call reaches material3's Icon and not this same member.
     */
    @JvmStatic
    @Composable
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
        androidx.compose.material3.Icon(icon, contentDescription, modifier, color(tint))
}

object FontWeightValue {
    @JvmField
    val NORMAL = FontWeight.Normal

    @JvmField
    val MEDIUM = FontWeight.Medium

    @JvmField
    val SEMI_BOLD = FontWeight.SemiBold
}

