package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ComposerEmpty {
    /** A top-to-bottom gradient through [stops], evenly spaced. */
    @JvmStatic
    fun verticalGradient(stops: List<ColorMath>): Brush = Brush.verticalGradient(stops.map { Color(it.value.toULong()) })
}
