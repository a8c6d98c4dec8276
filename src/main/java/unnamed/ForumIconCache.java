/*
 * One mutable static icon slot, null until something assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ForumIconCache {
    public static ImageVector icon;
}
