/*
 * Computes where a menu sits vertically. Its position is the anchor's top, plus the point the
 * anchor alignment picks within the anchor's height, minus the point the menu alignment picks
 * within the menu's height, plus a fixed offset. Equality, hashing and toString cover the two
 * alignments and the offset.
 */
package unnamed;

public final class VerticalMenuOffset
implements OffsetProvider {
    public final Alignment menuAlignment;
    public final Alignment anchorAlignment;
    public final int offset;

    public VerticalMenuOffset(Alignment menuAlignment, Alignment anchorAlignment, int offset) {
        this.menuAlignment = menuAlignment;
        this.anchorAlignment = anchorAlignment;
        this.offset = offset;
    }

    @Override
    public final int calculateOffset(PopupLayout anchorBounds, long windowSize, int menuHeight) {
        int anchorHeight = anchorBounds.getHeight();
        // For example, take an anchor at top 100 with height 40 and an anchor alignment that picks
        // 40, a menu alignment that picks 0, and offset 8. The menu then sits at 100 + 40 - 0 + 8
        // = 148.
        int anchorOffset = this.anchorAlignment.align(0, anchorHeight);
        int menuOffset = -this.menuAlignment.align(0, menuHeight);
        return anchorBounds.top + anchorOffset + menuOffset + this.offset;
    }

    @Override
    public final boolean equals(Object object) {
        block3: {
            block2: {
                if (this == object) break block2;
                if (!(object instanceof VerticalMenuOffset)) break block3;
                VerticalMenuOffset other = (VerticalMenuOffset)object;
                if (!this.menuAlignment.equals(other.menuAlignment) || !this.anchorAlignment.equals(other.anchorAlignment) || this.offset != other.offset) break block3;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the menu bias, the anchor bias and the offset using the usual multiply-by-31
        // scheme.
        int result = Float.hashCode(this.menuAlignment.bias) * 31;
        int combined = StringUtils2.hashFloat(this.anchorAlignment.bias, result, 31);
        return Integer.hashCode(this.offset) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Vertical(menuAlignment=");
        stringBuilder.append(this.menuAlignment);
        stringBuilder.append(", anchorAlignment=");
        stringBuilder.append(this.anchorAlignment);
        stringBuilder.append(", offset=");
        return StringUtils2.appendAndBuild(stringBuilder, this.offset, ')');
    }
}
