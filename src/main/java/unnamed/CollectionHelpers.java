/*
 * Static Java access to Kotlin's toSet for any Iterable.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
