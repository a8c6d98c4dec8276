/*
 * Returns the auto-mirrored outlined forward arrow, which flips in right-to-left layouts, for Java
 * callers.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class NavigationIcons {
    public static ImageVector forwardArrow() {
        return ArrowForwardKt.getArrowForward(Icons.AutoMirrored.Outlined.INSTANCE);
    }
}
