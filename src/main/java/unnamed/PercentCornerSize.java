/*
 * A corner size given as a percentage, checked against [0, 100] on construction and turned into
 * pixels against SizeUtils.minDimension. Equality and hashing use the percent alone.
 */
package unnamed;

public final class PercentCornerSize implements CornerSizeSpec {
    public final float percent;

    public PercentCornerSize(float f) {
        this.percent = f;
        boolean z = false;
        if (!(f < 0.0f) && !(f > 100.0f)) {
            z = true;
        }
        if (!z) {
            // Out-of-range values such as 150 or -1 reach requireArgument with this message, after
            // the field is already set.
            Preconditions3.requireArgument("The percent should be in the range of [0, 100]");
        }
    }

    @Override
    public final float toPx(long j, ContentPainter contentPainter) {
        // Example: a percent of 25 and a minDimension of 200 give 0.25 × 200 = 50.
        return (this.percent / 100.0f) * SizeUtils.minDimension(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PercentCornerSize)) {
            return false;
        }
        return Float.compare(this.percent, ((PercentCornerSize) obj).percent) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.percent);
    }

    @Override
    public final String toString() {
        return "CornerSize(size = " + this.percent + "%)";
    }
}
