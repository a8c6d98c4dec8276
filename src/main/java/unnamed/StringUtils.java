/*
 * Java-callable wrappers over Kotlin text functions, plus a few small helpers of its own.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static String trimEnd(String text, char... chars) {
        return StringsKt.trimEnd(text, chars);
    }

    public static String substringBefore(String text, char delimiter) {
        // text is also the value used when no delimiter is found: "a/b" with '/' gives "a", and
        // "ab" gives "ab".
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static String removePrefix(String text, String prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int defaults) {
        // If defaults has the 2 bit, the search starts at 0 whatever startIndex says; defaults 2
        // with startIndex 5 still searches from the start.
        return StringsKt.indexOf(text, c, (defaults & 2) != 0 ? 0 : startIndex, false);
    }

    public static List split(CharSequence text, char[] delimiters, int limit) {
        // Case-sensitive; limit 0 means no limit in Kotlin's split.
        return StringsKt.split(text, delimiters, false, limit);
    }

    public static List chunked(int size, CharSequence text) {
        // The arguments are size then text; the last chunk may be shorter, so size 2 on "abcde"
        // gives ab, cd, e.
        return StringsKt.chunked(text, size);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static int regionMatches(String str, String other, int start, boolean ignoreCase) {
        // Returns start on a match, else -1; ("hello", "ll", 2, false) gives 2.
        return str.regionMatches(ignoreCase, start, other, 0, other.length()) ? start : -1;
    }

    public static String prefix(int n, String s) {
        // take gives the whole string when n is longer than it, and throws for a negative n.
        return StringsKt.take(s, n);
    }

    public static boolean containsIgnoreCase(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static String ensurePrefix(String text, String prefix) {
        // Case-sensitive: "Ab" with prefix "a" gives "aAb".
        return text.startsWith(prefix) ? text : prefix.concat(text);
    }
}
