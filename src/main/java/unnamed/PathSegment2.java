/*
 * Abstract base whose isCurve and isQuad flags are false in every instance.
 */
package unnamed;

public abstract class PathSegment2 {
    public final boolean isCurve;
    public final boolean isQuad;

    public PathSegment2(int defaultsMask) {
        this.isCurve = false;
        this.isQuad = false;
    }
}
