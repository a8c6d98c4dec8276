/*
 * A content scale whose computeScaleFactor ignores both sizes and returns 1.0 for both axes, as
 * float bit patterns in the high and low 32 bits. Any two instances compare equal.
 */
package unnamed;

public final class FixedScale implements ContentScale {
    @Override // unnamed.ContentScale
    public final long computeScaleFactor(long srcSize, long dstSize) {
        long scaleFactor = (Float.floatToRawIntBits(1.0f) & 4294967295L) | (((long) Float.floatToRawIntBits(1.0f)) << 32);
        int marker = ScaleFactors.MARKER;
        return scaleFactor;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof FixedScale) && Float.compare(1.0f, 1.0f) == 0);
    }

    public final int hashCode() {
        return Float.hashCode(1.0f);
    }

    public final String toString() {
        return "FixedScale(value=1.0)";
    }
}
