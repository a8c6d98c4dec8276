package unnamed;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static String prefix(int n, String s) {
        return StringsKt.take(s, n);
    }

    public static boolean isBlank(CharSequence s) {
        return StringsKt.isBlank(s);
    }
}
