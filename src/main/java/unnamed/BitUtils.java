package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class BitUtils {
    public static IntRange until(int start, int end) {
        return RangesKt.until(start, end);
    }
}
