/*
 * Immutable point carrying x, y and a tolerance, all fixed at construction.
 */
package unnamed;

public final class Offset implements Point {
    public final float x;
    public final float y;
    public final float tolerance;

    public Offset(float x, float y, float tolerance) {
        this.x = x;
        this.y = y;
        this.tolerance = tolerance;
    }
}
