/*
 * Lets Java call Kotlin's joinToString with a bit mask choosing which optional arguments fall back
 * to their defaults.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Iterables {
    /** defaults bit 1 drops the prefix, bit 2 the postfix and bit 5 the transform; there is no limit. */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // Bit 0 is never read, so the separator is always used. With defaults 6, prefix and
        // postfix become empty while the transform is kept.
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
