/*
 * Exposes Compose pieces to Java callers as static fields and methods. These cover the ripple and
 * content-color locals, reading a local from a modifier node, clipping, Coil images, the cart
 * button, and packing or comparing text units as raw longs. Images and the cart button read
 * AppServices from the Routes.servicesKey local, so they must be composed under a provider of it.
 */
package unnamed

import coil3.compose.AsyncImage
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.runtime.Composable
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object StyleLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<RippleConfiguration?> = LocalRippleConfiguration
}

object ColorLocal {
    @JvmField
    val KEY: ProvidableCompositionLocal<Color> = LocalContentColor
}

object MapBuilders {
    /**
     * Reads the local from the node, which must be a CompositionLocalConsumerModifierNode or the
     * cast throws. A Color comes back as a ColorMath built from its packed value, and anything
     * else comes back unchanged.
     */
    @JvmStatic
    fun currentValueOf(node: Any, key: ProvidableCompositionLocal<*>): Any? =
        (node as CompositionLocalConsumerModifierNode).currentValueOf(key).let { if (it is Color) ColorMath(it.value.toLong()) else it }

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic
    fun deleteIcon(): ImageVector = MediaViews.deleteIcon()

    @JvmStatic
    @Composable
    fun drawServiceImage(image: String, title: String, modifier: Modifier, placeholder: Painter?) {
        // The cast fails if the local holds another type.
        val api = (Routes.servicesKey.current as AppServices).api
        // The image path is appended to the base URL as is, with no slash added or removed.
        AsyncImage(
            model = api.http.baseUrl + image,
            contentDescription = title,
            modifier = modifier,
            placeholder = placeholder,
            contentScale = ContentScale.Crop
        )
    }

    /** An image from [url] (a site path or a full URL), cropped to fill [modifier]. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun asyncImage(url: String?, contentDescription: String?, modifier: Modifier, contentScale: androidx.compose.ui.layout.ContentScale?) {
        // A null url gives AsyncImage a null model; otherwise resolveUrl turns a site path or a
        // full URL into the address loaded. A null scale falls back to Crop.
        val services = Routes.servicesKey.current as AppServices
        coil3.compose.AsyncImage(
            model = url?.let { services.api.http.resolveUrl(it) },
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale ?: androidx.compose.ui.layout.ContentScale.Crop,
        )
    }

    /** The store header's cart button, with the number of items in the cart. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun trailingAction() {
        val services = Routes.servicesKey.current as AppServices
        // Sums quantities rather than counting lines, so lines of 2 and 3 show 5.
        val count = services.cartItems.sumOf { it.quantity }
        // A tap sends the cart screen to navigationEvents.
        ShopHeaderActions.cartButton(count) { services.navigationEvents.send(CartScope.INSTANCE) }
    }

    /** [modifier] reporting the node's layout coordinates to [callback] each time they change. */
    @JvmStatic
    fun withCallback(modifier: Modifier, callback: (LayoutCoordinates) -> Unit): Modifier = modifier.onGloballyPositioned(callback)

    /**
     * Forwards unchanged; here the modifier may be null.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun remoteImage(url: String?, contentDescription: String?, modifier: Modifier?, contentScale: androidx.compose.ui.layout.ContentScale?) =
        ImageViews.productImage(url, contentDescription, modifier, contentScale)
}

/**
 * Keeps only the ripple's color, its packed 64-bit Color value reinterpreted as a Long.
 */
class Style(configuration: RippleConfiguration) {
    @JvmField
    val color: Long = configuration.color.value.toLong()

    companion object {
        // A null configuration gives null; any other type than RippleConfiguration throws on the
        // cast.
        @JvmStatic
        fun of(configuration: Any?): Style? = (configuration as RippleConfiguration?)?.let { Style(it) }
    }
}

object Equality {
    /**
     * The TextUnitType wrappers are value classes, so they are equal exactly when the two raw
     * longs are equal.
     */
    @JvmStatic
    fun isSame(unit: Long, other: Long): Boolean = TextUnitType(unit) == TextUnitType(other)

    /**
     * Kotlin's == is null-safe: two nulls are equal, and otherwise equals decides.
     */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}

object Unspecified {
    /**
     * The high 32 bits are zero, and the low 32 hold Float.NaN's raw bits, 0x7FC00000.
     */
    @JvmField
    val VALUE: Long = Float.NaN.toRawBits().toLong() and 0xffffffffL
}

object FlowCollector {
    /**
     * ORs unit with the value's float bits masked to 32 bits, so unit must carry its bits above
     * the low 32. For example, 14f has bits 0x41600000, giving unit | 0x41600000.
     */
    @JvmStatic
    fun of(value: Float, unit: Long): Long =
        TextUnit(value, TextUnitType(unit)).let { unit or (it.value.toRawBits().toLong() and 0xffffffffL) }
}
