/*
 * Builds Compose TextStyle values from a size in sp, an optional weight and a line-height factor,
 * all callable from Java as statics. Many entries are aliases. styled, body, create and the float
 * sized run bodyStyle. textStyle goes to Fonts.bodyStyle instead, so edits to bodyStyle here do
 * not reach it. The int-size functions all hand off to Fonts.lineHeight. In bodyStyle, size 16
 * with factor 1.25 gives a 20 sp line height under defaults 0 and 24 sp under defaults 4.
 * withDefaults and of give the line height in em, so it follows the final font size of any style
 * they are merged into.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object TextStyles {
    /** Body text of [size] sp with a line height of [lineHeight] times the size; bit 1 of [defaults] leaves the weight normal, bit 2 the 1.5 line height. */
    @JvmStatic
    fun bodyStyle(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = TextStyle(
        fontSize = size.sp,
        fontWeight = if (defaults and 2 != 0) FontWeight.Normal else weight,
        lineHeight = (size * if (defaults and 4 != 0) 1.5f else lineHeight).sp,
    )

    /**
     * Takes the size as an Int and leaves both the style and the meaning of defaults to
     * Fonts.lineHeight.
     */
    @JvmStatic
    fun sizedStyle(size: Int, defaults: Int): TextStyle = Fonts.lineHeight(size, defaults)

    /**
     * Sets no line height, so merging keeps the other style's. Letter spacing is 0.12 em of the
     * final font size, which is 1.68 sp at 14 sp.
     */
    @JvmStatic
    fun captionStyle(size: Float): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 0.12.em)

    /**
     * The line height is size times the factor in sp: 20 sp with 1.3 gives 26 sp. A null weight
     * leaves the weight unset rather than normal.
     */
    @JvmStatic
    fun headingStyle(size: Float, weight: FontWeight?, lineHeight: Float): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = (size * lineHeight).sp)

    @JvmStatic
    fun labelStyle(size: Float, weight: FontWeight?, lineHeight: Float): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = (size * lineHeight).sp)

    /** Bit 2 of [defaults] gives the 1.5 line height. */
    @JvmStatic
    fun weightedStyle(size: Float, weight: FontWeight?, defaults: Int): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = (size * 1.5f).sp)

    /** Body text of [size] sp; see [Fonts.bodyStyle] for [defaults]. */
    @JvmStatic
    fun textStyle(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle =
        Fonts.bodyStyle(size, weight, lineHeight, defaults)

    /** [size] sp; bit 1 of [defaults] leaves the weight normal, bit 2 the line height at 1.5 times the size. */
    @JvmStatic
    fun withDefaults(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = TextStyle(
        fontSize = size.sp,
        fontWeight = if (defaults and 2 != 0) FontWeight.Normal else weight,
        lineHeight = if (defaults and 4 != 0) 1.5.em else lineHeight.em,
    )

    /** [size] sp in [weight], lines [lineHeight] times the size apart. */
    @JvmStatic
    fun of(size: Float, weight: FontWeight, lineHeight: Float): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = weight, lineHeight = lineHeight.em)

    /** Body text of [size] sp; see [bodyStyle] for [defaults]. */
    @JvmStatic
    fun styled(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = bodyStyle(size, weight, lineHeight, defaults)

    @JvmStatic
    fun sized(size: Int, defaults: Int): TextStyle = Fonts.lineHeight(size, defaults)

    @JvmStatic
    fun withSize(size: Int, defaults: Int): TextStyle = Fonts.lineHeight(size, defaults)

    @JvmStatic
    fun headline(size: Int, defaults: Int): TextStyle = Fonts.lineHeight(size, defaults)

    @JvmStatic
    fun body(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = bodyStyle(size, weight, lineHeight, defaults)

    /** Body text of [size] sp; see [bodyStyle] for [defaults]. */
    @JvmStatic
    fun sized(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = bodyStyle(size, weight, lineHeight, defaults)

    @JvmStatic
    fun preset(size: Int, defaults: Int): TextStyle = Fonts.lineHeight(size, defaults)

    @JvmStatic
    fun create(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = bodyStyle(size, weight, lineHeight, defaults)
}
