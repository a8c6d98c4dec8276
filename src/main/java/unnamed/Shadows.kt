/*
 * A Java-callable wrapper over the Compose shadow modifier, taking elevation as a float in dp and
 * colours as packed longs.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Clipping also stays off at zero elevation; e.g. defaults 4 with elevation 8 gives no clip, while
 * defaults 0 with elevation 8 clips.
 */
object Shadows {
    /** [Modifier.shadow] in the packed colours; bit 2 of [defaults] leaves clipping off. */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape, clip = defaults and 4 == 0 && elevation > 0f, Color(ambientColor.toULong()), Color(spotColor.toULong()))
}
