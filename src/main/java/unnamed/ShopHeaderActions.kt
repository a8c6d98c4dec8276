/*
 * A cart icon button for the shop header that tints the icon with the theme's text colour and
 * overlays a count badge.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object ShopHeaderActions {
    /** A cart icon button; a badge shows [count] when the cart is not empty. */
    @Composable
    fun cartButton(count: Int, onClick: () -> Unit) {
        // The cast throws if the theme's current value is not an AppColors.
        val colors = AppTheme.themeShapes.current as AppColors
        IconButton(onClick = onClick) {
            // Zero or negative counts show no badge; counts above 99 show "99+", e.g. 120 shows
            // 99+ while 99 shows 99.
            BadgedBox(badge = { if (count > 0) Badge { Text(if (count > 99) "99+" else count.toString()) } }) {
                Icon(Icons.Filled.ShoppingCart, contentDescription = "Cart", tint = Color(colors.text.toULong()))
            }
        }
    }
}
