/*
 * Holds a verified-user icon in a mutable static field, which stays null until it is assigned.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class SecurityIcons {
    public static ImageVector verifiedUser;
}
