/*
 * Immutable relative horizontal path segment carrying a single offset dx, with value equality over
 * that offset.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathSegment2 {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object other) {
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f; Float.hashCode follows
        // the same rule, so equal objects keep equal hashes.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeHorizontalTo)) {
            return false;
        }
        RelativeHorizontalTo that = (RelativeHorizontalTo) other;
        return Float.compare(this.dx, that.dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendFloat(new StringBuilder("RelativeHorizontalTo(dx="), this.dx, ')');
    }
}
