/*
 * Kotlin string helpers for Java: a prefix test with optional case folding, and matches, which is
 * always case-insensitive equality and treats two nulls as equal.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class StringMatch {
    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static boolean matches(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
