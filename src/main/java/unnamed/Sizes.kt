/*
 * Helpers for Java: size adds a square dp size to the given modifier, width starts a fresh
 * Modifier with a dp width, and Sm exposes ButtonSize.Sm as a static field.
 */
package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Sizes {
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun width(width: Float): Modifier = Modifier.width(width.dp)

    @JvmField
    val Sm = ButtonSize.Sm
}
