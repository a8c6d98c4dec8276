/*
 * Holds two helpers: parseRoles turns a roles JSON object into a RoleSet, and notifyUpdate posts
 * an update notice whose tap relaunches the app with an open_updates extra.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.valtano.app.R;

import org.json.JSONObject;

public final class AppUtils {
    /**
     * Reads the role flags written by UserProfile.toJson; a missing roles object or flag is false.
     */
    public static RoleSet parseRoles(JSONObject roles) {
        if (roles == null) {
            return new RoleSet(false, false, false, false, false, false);
        }
        // The flags go to RoleSet in a fixed order, hobbyist first and techEnthusiast last, so
        // this order must match the constructor's parameters.
        return new RoleSet(roles.optBoolean("hobbyist"), roles.optBoolean("rd"), roles.optBoolean("admin"),
                roles.optBoolean("owner"), roles.optBoolean("influencer"), roles.optBoolean("techEnthusiast"));
    }


    /** The "update available" notification on the app_updates channel; it opens the updates screen. */
    public static void notifyUpdate(Context context, UpdateInfo info) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Nothing is posted when there is no NotificationManager, when the package has no launch
        // intent, or when notifications are turned off.
        if (manager == null || intent == null || !manager.areNotificationsEnabled()) {
            return;
        }
        intent.putExtra("open_updates", true);
        // The request code and the notification id are both the version code cut to int. A second
        // notice for the same version therefore replaces the first, and FLAG_UPDATE_CURRENT
        // refreshes the extras of the existing PendingIntent.
        PendingIntent open = PendingIntent.getActivity(context, (int) info.versionCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String text = info.mandatory ? "Version " + info.versionName + " is required. Tap to install it."
                : "Version " + info.versionName + " is ready. Tap to download and install it.";
        Notification notification = new Notification.Builder(context, "app_updates")
                .setSmallIcon(R.drawable.ic_launcher_foreground)
                .setContentTitle("Update available")
                .setContentText(text)
                .setContentIntent(open)
                .setAutoCancel(true)
                .build();
        // A SecurityException from notify is caught, so the method returns normally with nothing
        // shown.
        try {
            manager.notify("app_update", (int) info.versionCode, notification);
        } catch (SecurityException e) {
        }
    }
}
