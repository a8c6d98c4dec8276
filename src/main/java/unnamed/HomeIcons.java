/*
 * Holds five mutable static icon slots that start null and stay null until some code assigns them.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class HomeIcons {
    public static ImageVector cameraAlt;
    public static ImageVector calendarMonth;
    public static ImageVector inventory2;
    public static ImageVector router;
    public static ImageVector batteryChargingFull;
}
