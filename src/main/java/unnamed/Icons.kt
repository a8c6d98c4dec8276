/*
 * Two identical wrappers around the material3 Icon that take a nullable modifier, which falls back
 * to the plain Modifier, and a tint as a Long. The default tint is the packed value of the current
 * LocalContentColor, and Color(tint.toULong()) turns it back into that same colour.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object Icons {
    /** A material3 [Icon] tinted with the packed colour [tint]. */
    @JvmStatic
    @Composable
    fun drawIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(icon, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }

    @JvmStatic
    @Composable
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier? = Modifier, tint: Long = LocalContentColor.current.value.toLong()) {
        Icon(icon, contentDescription, modifier ?: Modifier, Color(tint.toULong()))
    }
}
