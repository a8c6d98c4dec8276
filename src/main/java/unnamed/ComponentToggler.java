/*
 * Enables or disables an app component through the package manager. It skips the change when the
 * current setting already matches and logs the outcome. Any exception is caught and logged with
 * debug, so the caller never sees a failure.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import androidx.work.Logger;

public abstract class ComponentToggler {
    public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class cls, boolean enabled) {
        String name = "disabled";
        try {
            String className = cls.getName();
            int componentEnabledSetting = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, className));
            // Only an explicit setting of 1 (enabled) counts as enabled, so a component still in
            // the default state 0 is treated as disabled and enabling it goes ahead.
            if (enabled == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                Logger.get().debug(TAG, "Skipping component enablement for ".concat(cls.getName()));
                return;
            }
            // Writes state 1 (enabled) or 2 (disabled), with flag 1 so the app is not killed by
            // the change.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, cls.getName()), enabled ? 1 : 2, 1);
            Logger.get().debug(TAG, new StringBuilder().append(cls.getName()).append(" ").append(enabled ? "enabled" : "disabled").toString());
        } catch (Exception e) {
            Logger logger = Logger.get();
            // The failure message is built without a space after the class name.
            String message = new StringBuilder().append(cls.getName()).append("could not be ").append(enabled ? "enabled" : name).toString();
            logger.debug(TAG, message, e);
        }
    }
}
