/*
 * Turns a night-mode value and two scrim colours into an androidx SystemBarStyle.
 */
package unnamed;

import androidx.activity.SystemBarStyle;

public final class BarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final DarkModeDetector detector;

    public BarStyle(int lightScrim, int darkScrim, int nightMode, DarkModeDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detector = detector;
    }

    public final SystemBarStyle toSystemBarStyle() {
        // A value of 2 forces the dark style with darkScrim, and 1 forces the light style; any
        // other value lets the detector choose between the two scrims.
        if (nightMode == 2) {
            return SystemBarStyle.Companion.dark(darkScrim);
        }
        if (nightMode == 1) {
            return SystemBarStyle.Companion.light(lightScrim, darkScrim);
        }
        return SystemBarStyle.Companion.auto(lightScrim, darkScrim, detector);
    }
}
