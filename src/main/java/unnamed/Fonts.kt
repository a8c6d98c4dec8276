/*
 * Builds Compose text styles and draws annotated text for Java callers, which pass colors and
 * sizes as raw numbers. Colors arrive as a Color's packed bits. Sizes arrive as packed TextUnit
 * values, which fromPacked turns back into sp, em or Unspecified. Several builders take a defaults
 * mask in which a set bit keeps the default or existing value instead of the argument.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * In copy, each set defaults bit keeps the style's own field. For example, defaults 0x81 keeps the
 * color and letter spacing and takes size, weight and line height from the arguments.
 */
object Fonts {
    /** A style of [size] sp; bit 1 of [defaults] leaves the weight normal. */
    @JvmStatic
    fun fontSize(size: Float, weight: FontWeight?, defaults: Int): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = if (defaults and 2 != 0) FontWeight.Normal else weight)

    /** A heading of [size] sp with a tight line height; bit 1 of [defaults] makes it bold. */
    @JvmStatic
    fun lineHeight(size: Int, defaults: Int): TextStyle =
        TextStyle(fontSize = size.sp, fontWeight = FontWeight.Bold, lineHeight = (size * 1.15f).sp)

    /** Body text of [size] sp; bit 1 of [defaults] leaves the weight normal, bit 2 the 1.5 line height. */
    @JvmStatic
    fun bodyStyle(size: Float, weight: FontWeight?, lineHeight: Float, defaults: Int): TextStyle = TextStyle(
        fontSize = size.sp,
        fontWeight = if (defaults and 2 != 0) FontWeight.Normal else weight,
        lineHeight = if (defaults and 4 != 0) (size * 1.5f).sp else lineHeight.sp,
    )

    /** [TextStyle.copy] over the arguments whose bit in [defaults] is clear. */
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, lineHeight: Long, textAlign: Any?, defaults: Int
    ): TextStyle = style.copy(
        color = if (defaults and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (defaults and 2 != 0) style.fontSize else TextUnit.fromPacked(fontSize),
        fontWeight = if (defaults and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (defaults and 0x80 != 0) style.letterSpacing else TextUnit.fromPacked(letterSpacing),
        lineHeight = if (defaults and 0x20000 != 0) style.lineHeight else TextUnit.fromPacked(lineHeight),
    )

    /**
     * color holds a Compose Color's raw bits; toULong reinterprets them without conversion, so
     * Color.Red.value.toLong() round-trips.
     */
    @JvmStatic
    fun spanStyle(color: Long): SpanStyle = SpanStyle(color = Color(color.toULong()))

    @JvmStatic
    @Composable
    fun drawAnnotated(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: TextStyle
    ) {
        // A null modifier becomes the empty Modifier. The text always soft-wraps, and style
        // supplies any size or color that is passed as Unspecified.
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = Color(color.toULong()),
            fontSize = TextUnit.fromPacked(fontSize),
            letterSpacing = TextUnit.fromPacked(letterSpacing),
            lineHeight = TextUnit.fromPacked(lineHeight),
            softWrap = true,
            style = style,
        )
    }
}

private fun TextUnit.Companion.fromPacked(packed: Long): TextUnit {
    // The low 32 bits hold the float's IEEE bits; toInt drops the upper word.
    val value = Float.fromBits(packed.toInt())
    // Bits 32 to 39 name the unit, as in Compose's TextUnit packing: 1 is sp, 2 is em, and
    // anything else is Unspecified. For example, 0x141800000 gives 16 sp and 0x23F800000 gives 1
    // em.
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> Unspecified
    }
}
