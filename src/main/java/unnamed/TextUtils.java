/*
 * Java helpers that forward to Fonts with arguments unchanged: style goes to Fonts.bodyStyle, and
 * sizedStyle, with an int size, goes to Fonts.lineHeight.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

public final class TextUtils {
    public static TextStyle style(float size, FontWeight weight, float lineHeight, int defaults) {
        return Fonts.bodyStyle(size, weight, lineHeight, defaults);
    }

    public static TextStyle sizedStyle(int size, int defaults) {
        return Fonts.lineHeight(size, defaults);
    }
}
