/*
 * A ListIterator that reads and writes a backing list directly, under one of two index conventions
 * chosen by mode. Mode 0 stores the cursor minus one, the slot just behind it. Mode 1 stores the
 * cursor itself. The constructor converts the given cursor, so nextIndex returns it in both modes.
 * Every method branches on the same mode, adjusting by one where the conventions differ.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReversibleListIterator implements ListIterator, KMappedMarker {
    public final int mode;
    public int index;
    public final List list;

    // Mode 0 keeps index on the last returned element; other modes keep it at the cursor position.
    public ReversibleListIterator(List list, int index, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                this.index = index;
                return;
            default:
                this.list = list;
                this.index = index - 1;
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index + 1;
                this.index = i;
                list.add(i, obj);
                return;
            default:
                this.list.add(this.index, obj);
                this.index++;
                return;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // In mode 0 the next element is at index + 1, so it must lie below size.
                return this.index < this.list.size() - 1;
            default:
                return this.index < this.list.size();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.mode) {
            case 0:
                // A mode 0 iterator built at cursor 0 holds index -1, so it reports no previous
                // element.
                return this.index >= 0;
            default:
                return this.index > 0;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            // Mode 0 advances first and reads the new slot; mode 1 reads at the cursor and then
            // advances. Neither checks bounds, so running past the end throws from List.get.
            case 0:
                List list = this.list;
                int i = this.index + 1;
                this.index = i;
                return list.get(i);
            default:
                List list2 = this.list;
                int i2 = this.index;
                this.index = i2 + 1;
                return list2.get(i2);
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.mode) {
            case 0:
                return this.index + 1;
            default:
                return this.index;
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.mode) {
            case 0:
                List list = this.list;
                int i = this.index;
                this.index = i - 1;
                return list.get(i);
            default:
                List list2 = this.list;
                int i2 = this.index - 1;
                this.index = i2;
                return list2.get(i2);
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.mode) {
            case 0:
                return this.index;
            default:
                return this.index - 1;
        }
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                this.list.remove(this.index);
                this.index--;
                return;
            default:
                List list = this.list;
                int i = this.index - 1;
                this.index = i;
                list.remove(i);
                return;
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.mode) {
            case 0:
                this.list.set(this.index, obj);
                return;
            default:
                this.list.set(this.index - 1, obj);
                return;
        }
    }
}
