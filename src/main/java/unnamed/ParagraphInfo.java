/*
 * Describes one paragraph's place in a multi-paragraph text layout: its character range, its line
 * range and its vertical band from top to bottom. translateTop and offsetUp move a rectangle into
 * or out of the paragraph's vertical position. toGlobalPosition and toLocalIndex map character
 * positions between paragraph-local and global indices. equals, hashCode and toString treat it as
 * a value.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;

    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final LayoutRect translateTop(LayoutRect rect) {
        // Packs x = 0 into the high 32 bits and top's float bits into the low 32 bits, so the
        // rectangle is translated by (0, top) only; with top = 40 a rect spanning y 0..10 becomes
        // 40..50.
        return rect.translate((long) Float.floatToRawIntBits(0.0F) << 32 | (long) Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    /**
     * The range packs its start in the high 32 bits and its end in the low 32 bits, and both are
     * shifted by startIndex: with startIndex 10 a local range (2, 5) becomes (12, 15). With
     * keepZero, a range equal to TextRanges.ZERO is returned unshifted.
     */
    public final long toGlobalPosition(long range, boolean keepZero) {
        if (keepZero) {
            long zero = TextRanges.ZERO;
            if (TextRanges.equalsRange(range, zero)) {
                return zero;
            }
        }
        int marker = TextRanges.MARKER;
        int start = this.startIndex;
        return NodeUtils.textRange((int) (range >> 32) + start, (int) (range & 4294967295L) + start);
    }

    public final LayoutRect offsetUp(LayoutRect rect) {
        // Negating top makes this the inverse of translateTop: a rect at y 40..50 with top 40
        // returns to 0..10.
        float offset = -this.top;
        return rect.translate((long) Float.floatToRawIntBits(0.0F) << 32 | (long) Float.floatToRawIntBits(offset) & 4294967295L);
    }

    /**
     * Clamps the global index into startIndex..endIndex before subtracting startIndex, so the
     * result lies in 0..(endIndex - startIndex). Example: start 10, end 20: index 15 gives 5, 25
     * gives 10, 3 gives 0.
     */
    public final int toLocalIndex(int index) {
        int end = this.endIndex;
        int start = this.startIndex;
        return IntRanges.coerceIn(index, start, end) - start;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ParagraphInfo)) {
            return false;
        } else if (this.paragraph == ((ParagraphInfo) other).paragraph) {
            ParagraphInfo info = (ParagraphInfo) other;
            if (this.startIndex != info.startIndex) {
                return false;
            } else if (this.endIndex != info.endIndex) {
                return false;
            } else if (this.startLineIndex != info.startLineIndex) {
                return false;
            } else if (this.endLineIndex != info.endLineIndex) {
                return false;
            } else if (Float.compare(this.top, info.top) != 0) {
                return false;
            } else {
                return Float.compare(this.bottom, info.bottom) == 0;
            }
        } else {
            return false;
        }
    }


    @Override
    public final int hashCode() {
        // Folds the fields in the same order as equals, multiplying by 31 at each step; equal
        // objects share the same paragraph reference, so they also get the same hash.
        int hash = this.paragraph.hashCode() * 31;
        int withStart = StringUtils2.hashInt(this.startIndex, hash, 31);
        int withEnd = StringUtils2.hashInt(this.endIndex, withStart, 31);
        int withStartLine = StringUtils2.hashInt(this.startLineIndex, withEnd, 31);
        int withEndLine = StringUtils2.hashInt(this.endLineIndex, withStartLine, 31);
        int withTop = StringUtils2.hashFloat(this.top, withEndLine, 31);
        return Float.hashCode(this.bottom) + withTop;
    }

    @Override
    public final String toString() {
        return StringUtils2.appendFloatAndClose(new StringBuilder("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=").append(this.startIndex)
                .append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=")
                .append(this.endLineIndex).append(", top=").append(this.top).append(", bottom="), this.bottom, ')');
    }
}
