/*
 * Builds a vertical gradient Brush from a list of boxed colours.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Brushes {
    /** A top-to-bottom gradient through [colors] (boxed colours). */
    @JvmStatic
    fun verticalGradient(colors: List<*>): Brush = Brush.verticalGradient(colors.map { Color((it as ColorMath).value.toULong()) })
}
