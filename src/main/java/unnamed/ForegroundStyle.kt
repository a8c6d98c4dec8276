package unnamed

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/** How text is painted: a solid color (packed), a brush, and an alpha. */
interface ForegroundStyle {
    fun alpha(): Float

    fun color(): Long

    fun brush(): Brush?
}

object ColorValues {
    @JvmField val unspecified: Long = Color.Unspecified.value.toLong()
}

/** Draws [drawable] scaled to the whole draw area. */
class DrawableDrawer(val kind: Int, val drawable: Drawable) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawIntoCanvas { canvas ->
            drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
            drawable.draw(canvas.nativeCanvas)
        }
    }
}
