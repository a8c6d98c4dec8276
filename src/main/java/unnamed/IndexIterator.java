/*
 * Walks ints from first toward last by step, stopping at last or at the final value before it. For
 * example, first 0, last 10 and step 4 give 0, 4, 8. The fields hasMore and next carry the state
 * from one call to the next.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<Integer> {
    public final int step;
    public final int last;
    public boolean hasMore;
    public int next;

    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasMore = step > 0 ? first <= last : first >= last;
        this.next = this.hasMore ? first : last;
    }

    public final int nextInt() {
        int value = this.next;
        if (value == this.last) {
            if (!this.hasMore) {
                throw new NoSuchElementException();
            }
            this.hasMore = false;
        } else if (this.step > 0 ? (long) this.last - value < this.step : (long) this.last - value > this.step) {
            this.hasMore = false;
            this.next = this.last;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Integer next() {
        return nextInt();
    }
}
