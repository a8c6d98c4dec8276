/*
 * A Java-callable wrapper over the material3 DropdownMenuItem that turns optional arguments into
 * defaults.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Collections {
    /** A material3 menu item; a [dense] item has half the usual vertical padding. */
    @JvmStatic
    @Composable
    fun dropdownItem(
        text: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier?, dense: Boolean,
        leadingIcon: (@Composable () -> Unit)?, trailingIcon: (@Composable () -> Unit)?
    ) {
        // A null modifier becomes a plain Modifier. Dense padding is 12dp at the sides and 4dp
        // above and below; otherwise the item uses the menu's standard content padding.
        DropdownMenuItem(
            text, onClick, modifier ?: Modifier, leadingIcon, trailingIcon,
            contentPadding = if (dense) PaddingValues(horizontal = 12.dp, vertical = 4.dp) else MenuDefaults.DropdownMenuItemContentPadding
        )
    }
}
