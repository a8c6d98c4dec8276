/*
 * Draws a material3 Icon whose tint arrives as a Long. The Long's bits are reused unchanged as the
 * Color's packed value, which is the form Color.value holds.
 */
package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconComposables {
    /** An [Icon] of [icon] tinted with the ARGB colour [tint]. */
    @JvmStatic
    @Composable
    fun icon(icon: ImageVector, description: String?, modifier: Modifier = Modifier, tint: Long) =
        Icon(icon, description, modifier, Color(tint.toULong()))
}
