/*
 * Read-only window onto another AbstractImmutableList that maps each index into source by adding
 * fromIndex.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 *  带视图偏移的轻量级 subList 实现。
 *  子类化于 AbstractImmutableList。
 */
public final class ListSlice extends AbstractImmutableList implements RandomAccess {
    public final AbstractImmutableList source;
    public final int fromIndex;
    public final int size;

    public ListSlice(AbstractImmutableList source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.fromIndex = fromIndex;
        // The range is validated against source's size before size is derived.
        AnimationSpecs.checkRangeIndexes(fromIndex, toIndex, source.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        int size = this.size;
        if (0 <= index && index < size) {
            return source.get(this.fromIndex + index);
        } else {
            Errors.indexOutOfBounds(StringUtils2.describe(index, size, "index: ", ", size: "));
            return null;
        }
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        AnimationSpecs.checkRangeIndexes(fromIndex, toIndex, this.size);
        int offset = this.fromIndex;
        // Offsets compose instead of nesting: subList(1, 3) on a slice covering 2 to 8 becomes a
        // slice of source from 3 to 5, so get stays a single hop.
        return new ListSlice(source, fromIndex + offset, toIndex + offset);
    }
}
