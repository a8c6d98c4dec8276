/*
 * Computes where content of one size sits inside a larger space, given a horizontal and a vertical
 * bias. A bias of -1 puts the content at the start or top, 0 centres it, and 1 puts it at the end
 * or bottom. For right-to-left layouts the horizontal bias is mirrored. Input sizes and the
 * returned offset pack x in the high 32 bits and y in the low 32 bits.
 */
package unnamed;

public final class BiasAlignment implements Alignment {
    public final float horizontalBias;
    public final float verticalBias;

    public BiasAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    @Override // unnamed.Alignment
    public final long align(long size, long space, LayoutDirection layoutDirection) {
        // Sizes pack the width in the high 32 bits and the height in the low 32 bits.
        float halfHeight = ((int) (space & 0xffffffffL) - (int) (size & 0xffffffffL)) / 2.0f;
        float halfWidth = ((int) (space >> 32) - (int) (size >> 32)) / 2.0f;
        // Example: space width 100 and content width 40 give halfWidth 30. Bias -1 gives 0, bias 0
        // gives 30 and bias 1 gives 60. Under Rtl, a bias of -1 is negated to 1 and gives 60.
        int x = Math.round((1 + (layoutDirection == LayoutDirection.Ltr ? this.horizontalBias : (-1) * this.horizontalBias)) * halfWidth);
        int y = Math.round((1 + this.verticalBias) * halfHeight);
        // y is masked to 32 bits so that a negative y, from content larger than the space, cannot
        // spread sign bits into the x half.
        return (y & 0xffffffffL) | ((long) x << 32);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BiasAlignment)) {
            return false;
        }
        BiasAlignment biasAlignment = (BiasAlignment) obj;
        return Float.compare(this.horizontalBias, biasAlignment.horizontalBias) == 0 && Float.compare(this.verticalBias, biasAlignment.verticalBias) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.verticalBias) + (Float.hashCode(this.horizontalBias) * 31);
    }

    public final String toString() {
        return StringUtils2.appendAndBuild(new StringBuilder("BiasAlignment(horizontalBias=").append(this.horizontalBias).append(", verticalBias="), this.verticalBias, ')');
    }
}
