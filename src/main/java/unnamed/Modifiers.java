package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class Modifiers {
    public static final Shape DIVIDER_BOTTOM = RectangleShapeKt.getRectangleShape();

    public static Modifier padding(Modifier modifier, float all) {
        return SharedHelpers.padding(modifier, all);
    }
}
