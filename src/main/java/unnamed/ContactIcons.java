/*
 * Two mutable static icon slots, phone and mail, which stay null until something assigns them.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class ContactIcons {
    public static ImageVector phone;
    public static ImageVector mail;
}
