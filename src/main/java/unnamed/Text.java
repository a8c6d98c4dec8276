/*
 * Adapts a text call to drawText, converting the alignment argument and trimming the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class Text {
    public static void draw(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // A null textAlign becomes 0, otherwise its int value. changed keeps its low 10 bits, 0
        // goes in the last slot in place of changed1, and defaults moves ahead of the composer.
        AppTextKt.drawText(text, modifier, color, fontSize, letterSpacing, textAlign == null ? 0 : ((Number) textAlign).intValue(), lineHeight, overflow, softWrap, maxLines, minLines, style, defaults, composer, changed & 0x3FF, 0);
    }
}
