/*
 * Read-only view of a minimum and maximum width plus a visibility flag.
 */
package unnamed;

public interface SizeSpec {
    float getMinWidth();

    boolean isVisible();

    float getMaxWidth();
}
