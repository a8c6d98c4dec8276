/*
 * Wraps material3's CircularProgressIndicator for callers that pass raw values. Colours come as
 * packed Longs, widths and gaps as plain floats turned into dp, and the stroke cap as an int code.
 */
package unnamed

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object Divider {
    /** A material3 spinner in the packed [color] over the packed [trackColor]. */
    @JvmStatic
    @Composable
    fun divider(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float) {
        CircularProgressIndicator(
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = Color(trackColor.toULong()),
            strokeCap = when (strokeCap) {
                // Codes map 1 to Round and 2 to Square; anything else, including 0, maps to Butt.
                1 -> StrokeCap.Round
                2 -> StrokeCap.Square
                else -> StrokeCap.Butt
            },
            gapSize = gapSize.dp
        )
    }
}
