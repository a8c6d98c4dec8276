/*
 * Draw callback whose default does nothing, so implementers override it only if needed.
 */
package unnamed;

import coil3.Image;

public interface DrawListener {
    default void onDraw(Image image) {
    }
}
