/*
 * A shared empty source. Asking for any index returns this same instance, and iteration hands out
 * the iterator held in ci0.h.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements IndexedSource, IterableSource {
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final IndexedSource atIndex(int index) {
        return EmptyIterable.EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return ci0.h;
    }
}
