/*
 * Supplies two outlined Material icons: the badge icon for role requests and the chat icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.BadgeKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class AppIcons {
    public static ImageVector roleRequest() {
        return BadgeKt.getBadge(Icons.Outlined.INSTANCE);
    }

    public static ImageVector chat() {
        return androidx.compose.material.icons.outlined.ChatKt.getChat(Icons.Outlined.INSTANCE);
    }
}
