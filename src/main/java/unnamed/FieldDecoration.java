/*
 * Decoration-box content for a text field: it receives the inner text field and passes it to
 * TextFields.decoration, together with the captured large flag, colors, value, placeholder and
 * style.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FieldDecoration implements Function3 {
    public final boolean large;
    public final AppColors colors;
    public final String value;
    public final String placeholder;
    public final TextStyle style;

    public FieldDecoration(boolean large, AppColors colors, String value, String placeholder, TextStyle style) {
        this.large = large;
        this.colors = colors;
        this.value = value;
        this.placeholder = placeholder;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Function2 innerTextField = (Function2) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // 19 is 0x13, and the composer may skip only when (changed & 0x13) is 18, as with changed
        // 0x12; changed 0x13 or 0x02 draws the decoration.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            TextFields.decoration(this.large, this.colors, this.value, this.placeholder, this.style, innerTextField, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
