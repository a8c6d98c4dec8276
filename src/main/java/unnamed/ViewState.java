/*
 * Gives access to a canvas, and gets and sets a size packed into one Long.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;

public interface ViewState {
    Canvas getTransform();

    long getSize();

    void setSize(long size);
}
