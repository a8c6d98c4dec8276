/*
 * Immutable path segment for a relative arc: two ellipse radii, a rotation theta, the
 * isMoreThanHalf and isPositiveArc flags, and an arcStartDx/arcStartDy pair. It adds no behaviour
 * beyond value semantics: equals, hashCode and toString cover all seven fields in the same order,
 * so two segments with identical parameters are interchangeable as map keys or in comparisons.
 */
package unnamed;

public final class RelativeArcTo extends PathSegment2 {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        // Every instance hands the fixed value 3 to the PathSegment2 constructor.
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order, ending with arcStartDy and a closing
        // parenthesis.
        return StringUtils2.appendFloatAndClose(new StringBuilder("RelativeArcTo(horizontalEllipseRadius=").append(this.horizontalEllipseRadius)
                .append(", verticalEllipseRadius=").append(this.verticalEllipseRadius).append(", theta=").append(this.theta).append(", isMoreThanHalf=")
                .append(this.isMoreThanHalf).append(", isPositiveArc=").append(this.isPositiveArc).append(", arcStartDx=").append(this.arcStartDx)
                .append(", arcStartDy="), this.arcStartDy, ')');
    }

    @Override
    public final int hashCode() {
        int hash = Float.hashCode(this.horizontalEllipseRadius) * 31;
        int withVertical = StringUtils2.hashFloat(this.verticalEllipseRadius, hash, 31);
        // Folds theta and then both flags into the running hash in the same order equals checks
        // them, each step multiplying by 31.
        int withFlags = HashBooleans.hashBoolean(HashBooleans.hashBoolean(StringUtils2.hashFloat(this.theta, withVertical, 31), 31, this.isMoreThanHalf), 31, this.isPositiveArc);
        int withStartDx = StringUtils2.hashFloat(this.arcStartDx, withFlags, 31);
        return Float.hashCode(this.arcStartDy) + withStartDx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RelativeArcTo)) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
            // matches Float.hashCode, so objects that compare equal also hash equal.
            if (Float.compare(this.horizontalEllipseRadius, ((RelativeArcTo)other).horizontalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.verticalEllipseRadius, ((RelativeArcTo)other).verticalEllipseRadius) != 0) {
                return false;
            } else if (Float.compare(this.theta, ((RelativeArcTo)other).theta) != 0) {
                return false;
            } else if (this.isMoreThanHalf != ((RelativeArcTo)other).isMoreThanHalf) {
                return false;
            } else if (this.isPositiveArc != ((RelativeArcTo)other).isPositiveArc) {
                return false;
            } else if (Float.compare(this.arcStartDx, ((RelativeArcTo)other).arcStartDx) != 0) {
                return false;
            } else {
                return Float.compare(this.arcStartDy, ((RelativeArcTo)other).arcStartDy) == 0;
            }
        }
    }
}
