/*
 * Read-only view of an alpha value, a time in milliseconds and a position.
 */
package unnamed;

public interface Timing {
    float getAlpha();

    long getTimeMillis();

    Position getPosition();
}
