/*
 * Restricts value to the range from min to max; coerceIn throws IllegalArgumentException when min
 * exceeds max.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class MathUtils {
    public static float clamp(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
