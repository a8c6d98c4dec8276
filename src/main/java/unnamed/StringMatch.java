package unnamed;

import kotlin.text.StringsKt;

public final class StringMatch {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
