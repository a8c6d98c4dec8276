/*
 * Chooses the platform behaviour once at construction: ModernPlatformBehavior from API level 34,
 * LegacyBehaviors.DEFAULT on older versions.
 */
package unnamed;

import android.os.Build;

public final class PlatformFeatures implements PlatformInfo {

    public final PlatformBehavior featureSet;

    public PlatformFeatures() {
        PlatformBehavior machine = Build.VERSION.SDK_INT >= 34
            ? ModernPlatformBehavior.INSTANCE
            : LegacyBehaviors.DEFAULT;

        this.featureSet = machine;
        Integer[] nums = new Integer[] {1, 2, 4, 8, 16, 32, 64, 128};
        CoroutineUtils.setOf(nums);
    }
}
