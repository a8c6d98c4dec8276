/*
 * Static holders for Compose default arrangements, plus the app's permission helpers.
 * mediaPermissions picks which media or storage permissions to request for the running SDK level,
 * and readPermissionState reads the current grants for notifications, package installs, media and
 * location into one PermissionState. Several fields hold the same start or top arrangement under
 * different names.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.core.app.NotificationManagerCompat;

public final class StackTraces {
    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();

    public static final Arrangement.Horizontal arrangementStart = Arrangement.INSTANCE.getStart();

    public static ImageVector cloudDoneIcon;

    /**
     * Listed together; readPermissionState reports fine as Precise and coarse alone as
     * Approximate.
     */
    public static final String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static String[] mediaPermissions() {
        int sdk = Build.VERSION.SDK_INT;
        // Checked from newest down, so each device gets exactly one list: 34 and up adds
        // user-selected access, 33 the separate image and video permissions, 29 to 32 read only,
        // and below 29 read and write.
        if (sdk >= 34) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED"};
        }
        if (sdk >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        if (sdk >= 29) {
            return new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
        }
        return new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }

    public static PermissionState readPermissionState(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // POST_NOTIFICATIONS exists only from 33, so older devices report the system's
        // notifications-enabled setting instead.
        boolean notifications = sdk >= 33 ? granted(context, "android.permission.POST_NOTIFICATIONS") : NotificationManagerCompat.from(context).areNotificationsEnabled();
        // Reports whether this app is currently allowed to request package installs.
        boolean install = context.getPackageManager().canRequestPackageInstalls();
        boolean media;
        boolean partial = false;
        if (sdk >= 33) {
            media = granted(context, "android.permission.READ_MEDIA_IMAGES") || granted(context, "android.permission.READ_MEDIA_VIDEO");
            // Full image or video access wins; only when both are missing does the user-selected
            // grant count, so that grant alone gives media true and partial true.
            if (!media && sdk >= 34 && granted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")) {
                media = true;
                partial = true;
            }
        } else {
            // Below 33, media means read storage is granted, and partial stays false.
            media = granted(context, "android.permission.READ_EXTERNAL_STORAGE");
        }
        PermissionStatus location;
        // Fine beats coarse: with both granted the result is Precise, and with neither it is
        // Denied.
        if (granted(context, "android.permission.ACCESS_FINE_LOCATION")) {
            location = PermissionStatus.Precise;
        } else if (granted(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            location = PermissionStatus.Approximate;
        } else {
            location = PermissionStatus.Denied;
        }
        return new PermissionState(notifications, install, media, partial, location);
    }

    private static boolean granted(Context context, String permission) {
        // Checks this app's own grant for one permission.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();

    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();

    public static final Arrangement.Horizontal BOX = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical ROW = Arrangement.INSTANCE.getTop();
}
