/*
 * Gives Java code a circle shape and rounded-corner shapes; the latter are built by
 * SharedHelpers.rounded with the radius in dp.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Shapes {
    public static final Shape CIRCLE = RoundedCornerShapeKt.getCircleShape();

    public static Shape rounded(float radius) {
        return SharedHelpers.rounded(radius);
    }
}
