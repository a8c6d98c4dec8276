/*
 * Value of an item set plus an optional Listener, compared by both. EMPTY holds an empty set and
 * no listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class Selection {

    public final Set items;

    public final Listener source;

    public Selection(Set set, Listener listener) {
        this.items = set;
        this.source = listener;
    }

    public static final Selection EMPTY;

    public boolean equals(Object obj) {
        if (obj instanceof Selection) {
            Selection selection = (Selection) obj;
            // Sets compare by content, so two selections built from different set instances with
            // equal items and the same source are equal.
            if (selection.items.equals(items) && Objects2.areEqual(selection.source, source)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Seeds with 1517 before multiplying by 41; a null source adds 0.
        int hashCode = ((items.hashCode() + 1517) * 41) + (source != null ? source.hashCode() : 0);
        return hashCode;
    }

    static {
        ArrayList arrayList = new ArrayList<>();
        EMPTY = new Selection(CollectionHelpers.toSet(arrayList), null);
    }

}
