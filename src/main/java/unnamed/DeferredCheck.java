/*
 * Matches one element at a stored index through the host's matchRange. It fails without matching
 * when the host has a parent, the index is negative and the parent's root is empty.
 */
package unnamed;

import java.util.ArrayList;

public final class DeferredCheck implements Check {
    public final Host host;
    public final int index;

    public DeferredCheck(Host host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final boolean check(ArrayList arrayList, ArrayList arrayList2) {
        return this.host.parent != null ? this.index < 0 && this.host.parent.getRoot().isEmpty() ? false : this.host.matchRange(arrayList, arrayList2, this.index, 1) : this.host.matchRange(arrayList, arrayList2, this.index, 1);
    }
}
