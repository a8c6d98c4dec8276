/*
 * Static Java entry points for padding, background and shape values, each forwarding to
 * SharedHelpers or Borders. An int defaults parameter is a bitmask: a set bit makes the matching
 * argument be ignored and replaced by zero. All four Shape constants hold the same rectangle
 * shape, whatever their names say.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class Modifiers {
    public static final Shape DIVIDER_BOTTOM = RectangleShapeKt.getRectangleShape();

    public static Modifier padding(Modifier modifier, float all) {
        return SharedHelpers.padding(modifier, all);
    }

    public static ImageVector editIcon;

    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();

    public static Modifier paddingAll(Modifier modifier, float all) {
        return SharedHelpers.padding(modifier, all);
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return SharedHelpers.paddingSymmetric(modifier, horizontal, vertical);
    }

    /**
     * Bit 1 zeroes horizontal and bit 2 zeroes vertical. For example, defaults 1 with 8 and 4
     * gives 0 horizontal and 4 vertical.
     */
    public static Modifier paddingSymmetricDefaults(Modifier modifier, float horizontal, float vertical, int defaults) {
        return SharedHelpers.paddingSymmetric(modifier, (defaults & 1) != 0 ? 0.0F : horizontal, (defaults & 2) != 0 ? 0.0F : vertical);
    }

    /**
     * Bits 1, 2 and 4 zero start, top and end. Bottom padding is always zero.
     */
    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, int defaults) {
        return SharedHelpers.paddingEdges(modifier, (defaults & 1) != 0 ? 0.0F : start, (defaults & 2) != 0 ? 0.0F : top, (defaults & 4) != 0 ? 0.0F : end, 0.0F);
    }

    public static Modifier paddingInsets(Modifier modifier, Insets insets) {
        return SharedHelpers.paddingValues(modifier, insets);
    }

    public static final Shape CARD_SHAPE = RectangleShapeKt.getRectangleShape();

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return Borders.background(modifier, color, shape);
    }

    public static final Shape rectangleShape = RectangleShapeKt.getRectangleShape();

    /**
     * Same as paddingSymmetricDefaults, with the same bit meanings.
     */
    public static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        return paddingSymmetricDefaults(modifier, horizontal, vertical, defaults);
    }
}
