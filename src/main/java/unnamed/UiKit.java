/*
 * Another set of Java entry points over AppComponents, each forwarding its arguments unchanged and
 * in order. title and button match UiComponents' sectionTitle and button, while bodyText here
 * draws drawHint.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class UiKit {
    public static void title(String text, int fontSize, long color, Composer composer, int changed) {
        AppComponents.drawSizedText(text, fontSize, color, composer, changed);
    }

    public static void bodyText(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        AppComponents.drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * With this many arguments, the caller's change masks are split across changed and changed1,
     * followed by defaults; all three pass through untouched.
     */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, String label, String placeholder, String hint, int keyboardType, boolean password, boolean singleLine, int maxLines, boolean enabled, boolean large, Function1 focusRequester, Composer composer, int changed, int changed1, int defaults) {
        AppComponents.drawTextField(value, onValueChange, modifier, label, placeholder, hint, keyboardType, password, singleLine, maxLines, enabled, large, focusRequester, composer, changed, changed1, defaults);
    }

    public static void button(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        AppComponents.drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, changed, defaults);
    }

    public static void tag(String text, TextTone tone, Composer composer, int changed, int defaults) {
        AppComponents.drawStatusBadge(text, tone, composer, changed, defaults);
    }

    /**
     * Takes the composer, so it can only be called from a composable body; index is passed through
     * as given.
     */
    public static Modifier entrance(int index, Composer composer, int changed) {
        return AppComponents.buildAnimatedModifier(index, composer, changed);
    }

    /**
     * padding is this package's own Insets type, not the androidx one TypedInsets uses, and
     * content is passed on as a three-argument function.
     */
    public static void card(Modifier modifier, long borderColor, long backgroundColor, float cornerRadius, Insets padding, float spacing, Function3 content, Composer composer, int changed, int defaults) {
        AppComponents.drawPanel(modifier, borderColor, backgroundColor, cornerRadius, padding, spacing, content, composer, changed, defaults);
    }
}
