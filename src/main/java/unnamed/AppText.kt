/*
 * Draws Material Text from flat arguments. Colours and text sizes arrive as packed Longs, and
 * overflow and alignment arrive as small int codes. A defaults bitmask says which arguments to
 * ignore in favour of Compose's own defaults.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The low 32 bits hold the float's bits and bits 32 to 39 hold the unit: 0x1 gives sp, 0x2 gives
 * em, and anything else gives Unspecified. For example, type 0x1 with the bits of 14f gives 14.sp.
 */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        0x100000000L -> value.sp
        0x200000000L -> value.em
        else -> TextUnit.Unspecified
    }
}

/**
 * Codes without a case, 1 among them, fall back to Clip.
 */
private fun overflowOf(value: Int) = when (value) {
    2 -> TextOverflow.Ellipsis
    3 -> TextOverflow.Visible
    4 -> TextOverflow.StartEllipsis
    5 -> TextOverflow.MiddleEllipsis
    else -> TextOverflow.Clip
}

/**
 * Any code outside 1 to 6 gives Unspecified.
 */
private fun alignOf(value: Int) = when (value) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}

@Composable
fun drawText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long, textAlign: Int,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, defaults: Int
) {
    // A set bit means the matching argument was not supplied. For example, defaults = 1 shl 2
    // ignores color and passes Color.Unspecified, and a defaulted softWrap becomes true.
    fun default(bit: Int) = defaults and (1 shl bit) != 0
    Text(
        text = text,
        modifier = if (default(1) || modifier == null) Modifier else modifier,
        color = if (default(2)) Color.Unspecified else Color(color.toULong()),
        fontSize = if (default(4)) TextUnit.Unspecified else textUnit(fontSize),
        letterSpacing = if (default(8)) TextUnit.Unspecified else textUnit(letterSpacing),
        textAlign = if (default(10)) null else alignOf(textAlign),
        lineHeight = if (default(11)) TextUnit.Unspecified else textUnit(lineHeight),
        overflow = if (default(12)) TextOverflow.Clip else overflowOf(overflow),
        softWrap = default(13) || softWrap,
        maxLines = if (default(14)) Int.MAX_VALUE else maxLines,
        minLines = if (default(15)) 1 else minLines,
        style = if (default(17) || style == null) TextStyle.Default else style
    )
}
