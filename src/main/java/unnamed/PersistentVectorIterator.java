/*
 * List iterator over a trie of 32-slot arrays, where leaves hold the elements. stack keeps the
 * node path from the root in stack[0] to the current leaf in stack[depth - 1]. next and previous
 * move index and refill only the levels whose slot changed. atLeafEnd marks the position just past
 * the last element, where the stack still points at the last leaf.
 */
package unnamed;

import java.util.Objects;

public final class PersistentVectorIterator extends AbstractVectorIterator {
    public int depth;
    public Object[] stack;
    public boolean atLeafEnd;

    public PersistentVectorIterator(Object[] root, int start, int count, int depth) {
        super(start, count);
        this.depth = depth;
        Object[] stack = new Object[depth];
        this.stack = stack;
        this.atLeafEnd = (start == count);
        stack[0] = root;
        // At the end position the path is built for start - 1, so a later previous() can read the
        // last leaf directly.
        this.fillPath((start - (start == count ? 1 : 0)), 1);
    }

    public final Object currentElement() {
        int itemIndexInLeaf = this.index & 31;
        Object lastNode = this.stack[this.depth - 1];
        Objects.requireNonNull(lastNode);
        Object[] array = (Object[]) lastNode;
        return array[itemIndexInLeaf];
    }

    public final void fillPath(int index, int startLevel) {
        // Each level down uses the next lower 5-bit group of index; the lowest group picks the
        // slot inside the leaf in currentElement.
        int shift = (this.depth - startLevel) * 5;
        for (int level = startLevel; level < this.depth; level++) {
            Object parentNode = this.stack[level - 1];
            Objects.requireNonNull(parentNode);
            Object[] parentArray = (Object[]) parentNode;
            int childIndex = TrieUtils.indexSegment(index, shift);
            this.stack[level] = parentArray[childIndex];
            shift -= 5;
        }
    }

    public final void rebuildPath(int changedIndex) {
        int level;
        // Counts how many low 5-bit groups equal changedIndex; after next moves index to 32, the
        // group at shift 0 is 0 but the one at shift 5 is not, so level is 5 and only the leaf is
        // refetched.
        for (level = 0; TrieUtils.indexSegment(this.index, level) == changedIndex; level += 5) {
        }
        if (level > 0) {
            int depthLevel = level / 5;
            int stackStartLevel = (this.depth - 1) - depthLevel;
            this.fillPath(this.index, stackStartLevel + 1);
        }
    }

    @Override
    public final Object next() {
        if (this.hasNext()) {
            Object currentElement = this.currentElement();
            this.index++;
            if (this.index == this.size) {
                // There is no next leaf, so the stack stays on the last leaf for previous().
                this.atLeafEnd = true;
                return currentElement;
            }
            this.rebuildPath(0);
            return currentElement;
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }

    @Override
    public final Object previous() {
        if (this.hasPrevious()) {
            this.index--;
            if (this.atLeafEnd) {
                this.atLeafEnd = false;
                return this.currentElement();
            } else {
                this.rebuildPath(31);
                return this.currentElement();
            }
        } else {
            IteratorErrors.noSuchElement();
            return null;
        }
    }
}
