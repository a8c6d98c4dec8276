/*
 * A path segment holding a single y coordinate, compared and hashed by that value alone.
 */
package unnamed;

public final class VerticalToSegment extends PathSegment2 {

    public final float y;

    public VerticalToSegment(float f) {
        super(3);
        this.y = f;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VerticalToSegment)) {
            return false;
        }
        VerticalToSegment verticalToSegment = (VerticalToSegment) o;
        // Float.compare makes two NaN values equal and makes 0.0 unequal to -0.0, which agrees
        // with Float.hashCode.
        return Float.compare(this.y, verticalToSegment.y) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.y);
    }

    @Override
    public final String toString() {
        return StringUtils2.appendClosing(new StringBuilder("VerticalTo(y="), this.y, ')');
    }
}
