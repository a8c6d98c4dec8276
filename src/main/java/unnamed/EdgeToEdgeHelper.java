/*
 * Converts the two BarStyle values to system bar styles and hands them to SystemBars.enable for
 * the activity.
 */
package unnamed;

import androidx.activity.ComponentActivity;

public final class EdgeToEdgeHelper {
    public static void enable(ComponentActivity activity, BarStyle statusBarStyle, BarStyle navigationBarStyle) {
        SystemBars.enable(activity, statusBarStyle.toSystemBarStyle(), navigationBarStyle.toSystemBarStyle());
    }
}
