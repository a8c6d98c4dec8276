/*
 * Static helpers: the outlined notifications icon from the Material icon set, and a packer that
 * combines a float's bits with a fixed high flag in one long.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.NotificationsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class SetUtils {
    public static ImageVector notificationIcon() {
        return NotificationsKt.getNotifications(Icons.Outlined.INSTANCE);
    }

    public static long alpha(double em) {
        // The double is narrowed to float first, and its raw bits fill the low half; e.g. 1.0 puts
        // 0x3F800000 there.
        return 0x200000000L | (Float.floatToRawIntBits((float) em) & 0xFFFFFFFFL);
    }
}
