/*
 * Builds a fresh IndexIterator on each call, so the range can be walked any number of times; first
 * 10, last 0 and step -3 give 10, 7, 4, 1.
 */
package unnamed;

import java.util.Iterator;

/** The ints from first to last (inclusive) by step, as a for loop over indices walks them. */
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public IndexRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public final Iterator<Integer> iterator() {
        return new IndexIterator(this.first, this.last, this.step);
    }
}
