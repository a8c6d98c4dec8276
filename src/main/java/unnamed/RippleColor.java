/*
 * Supplies one colour as a packed long.
 */
package unnamed;

public interface RippleColor {
    long getColor();
}
