/*
 * Holds defaultDuration, copied once from ColorMath.DEFAULT_DURATION when the class initializes.
 */
package unnamed;

public abstract class TimeConstants {
    public static final long defaultDuration;

    static {
        int initializerHash = ColorMath.SEED;
        defaultDuration = ColorMath.DEFAULT_DURATION;
    }
}
