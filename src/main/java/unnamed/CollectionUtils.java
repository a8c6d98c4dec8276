/*
 * Static Java helpers over Kotlin's collection functions for sizing, sorting and set conversion.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    public static int sizeOrDefault(Iterable iterable) {
        // Only a Collection reports a real size. Any other Iterable gets 10 without being walked,
        // so the result is an estimate, not a count.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    @SuppressWarnings("unchecked")
    public static <T> java.util.Set<T> toSet(Iterable<?> items) {
        return (java.util.Set<T>) kotlin.collections.CollectionsKt.toSet(items);
    }
}
