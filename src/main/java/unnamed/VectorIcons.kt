/*
 * Helpers for building material-style ImageVectors from Java. They provide a builder sized in dp,
 * a solid brush from a packed colour, a path start and a filled path.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object VectorIcons {
    /**
     * Color.Black's packed value, not an ARGB int; solid turns it back into the same colour.
     */
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val NON_ZERO: Int = 0

    /** The builder a material icon starts with: [width] x [height] dp over its viewport. */
    @JvmStatic
    fun iconBuilder(
        name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
        blendMode: Int, autoMirror: Boolean, defaults: Int
    ): ImageVector.Builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)

    /**
     * Expects a packed colour value such as BLACK.
     */
    @JvmStatic
    fun solid(color: Long): Brush = SolidColor(Color(color.toULong()))

    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)

    /** Adds a filled path, non-zero fill and full alpha, as material icons do. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, PathFillType.NonZero, "", fill)
}
