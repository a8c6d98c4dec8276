package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class Objects2 {
    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static long color(long argb) {
        return ColorKt.Color(argb);
    }
}
