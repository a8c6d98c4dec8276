/*
 * A Compose arrangement that places children one after another with a fixed gap, never starting
 * one where it would pass totalSize, then shifts them all by what alignment returns for the free
 * space. With rtlMirror and an RTL direction, placement starts from the last index.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class SpacedArrangement(
    @JvmField val space: Float,
    @JvmField val rtlMirror: Boolean,
    @JvmField val alignment: Function2<Int, LayoutDirection, Int>?
) : Arrangement.HorizontalOrVertical {
    override val spacing: Dp = space.dp

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
        if (sizes.isEmpty()) return
        val gap = space.dp.roundToPx()
        var occupied = 0
        var lastGap = 0
        val reversed = rtlMirror && layoutDirection == LayoutDirection.Rtl
        for (i in sizes.indices) {
            val index = if (reversed) sizes.size - 1 - i else i
            // A child starts at the running offset but no later than totalSize minus its size;
            // total 100, sizes 40 and 40, gap 30 gives positions 0 and 60.
            outPositions[index] = minOf(occupied, totalSize - sizes[index])
            lastGap = minOf(gap, totalSize - outPositions[index] - sizes[index])
            occupied = outPositions[index] + sizes[index] + lastGap
        }
        // The last child's gap is dropped, so alignment gets totalSize minus the span from first
        // start to last end.
        occupied -= lastGap
        val align = alignment
        if (align != null && occupied < totalSize) {
            val shift = align(totalSize - occupied, layoutDirection)
            for (index in outPositions.indices) outPositions[index] += shift
        }
    }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        arrange(totalSize, sizes, LayoutDirection.Ltr, outPositions)

    override fun toString() = "${if (rtlMirror) "" else "Absolute"}Arrangement#spacedAligned($space.dp, $alignment)"
}
