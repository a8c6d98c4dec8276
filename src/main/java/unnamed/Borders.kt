/*
 * Compose modifier and icon helpers for Java callers. Widths arrive as dp floats, and colours
 * arrive as packed Longs that go straight into Compose's Color constructor.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons as MaterialIcons

object Borders {
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    @JvmStatic
    fun dropdownArrow(): ImageVector = MaterialIcons.Filled.ArrowDropDown
}
