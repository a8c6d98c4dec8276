/*
 * Gives a pager its page count as a function that returns the list's current size on each call.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/** The size of a list, read when invoked (a pager's page count). */
public final class ListSizeLambda implements Function0 {
    public final int id;
    public final List items;

    public ListSizeLambda(int id, List items) {
        this.id = id;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        // The size is read at call time, not cached, so if the same list instance changes, the
        // next call reflects it.
        return this.items.size();
    }
}
