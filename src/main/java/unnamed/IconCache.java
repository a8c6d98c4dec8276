/*
 * Static icon slots that stay null until they are assigned, plus programsIcon, which returns the
 * outlined shield from Compose's material icons.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.ShieldKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector receipt;
    public static ImageVector logout;
    public static ImageVector check;
    public static ImageVector wifiIcon;

    public static ImageVector programsIcon() {
        return ShieldKt.getShield(Icons.Outlined.INSTANCE);
    }
}
