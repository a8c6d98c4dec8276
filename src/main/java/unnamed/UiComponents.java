/*
 * Component entry points for Java callers, each passing its arguments unchanged and in order to
 * one AppComponents draw function. The name here and the function it draws differ in places:
 * bodyText draws drawCaption, groupLabel drawUppercaseLabel, and switchRow drawCheckboxRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UiComponents {
    /**
     * fontSize is an int here, unlike hintText's float size; both go to AppComponents as given.
     */
    public static void sectionTitle(String text, int fontSize, long color, Composer composer, int changed) {
        AppComponents.drawSizedText(text, fontSize, color, composer, changed);
    }

    public static void bodyText(String text, Composer composer, int changed) {
        AppComponents.drawCaption(text, composer, changed);
    }

    public static void hintText(String text, float size, Modifier modifier, long color, Composer composer, int changed, int defaults) {
        AppComponents.drawHint(text, size, modifier, color, composer, changed, defaults);
    }

    /**
     * The trailing changed and defaults masks belong to the caller and line up with this exact
     * parameter order, so the signature must stay in step with drawActionButton's.
     */
    public static void button(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, Composer composer, int changed, int defaults) {
        AppComponents.drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, changed, defaults);
    }

    public static void groupLabel(String text, long color, Modifier modifier, Composer composer, int changed) {
        AppComponents.drawUppercaseLabel(text, color, modifier, composer, changed);
    }

    public static void divider(Modifier modifier, Composer composer, int changed) {
        AppComponents.drawDivider(modifier, composer, changed);
    }

    public static void switchRow(String text, boolean checked, Function1 onCheckedChange, boolean enabled, float fontSize, Composer composer, int changed, int defaults) {
        AppComponents.drawCheckboxRow(text, checked, onCheckedChange, enabled, fontSize, composer, changed, defaults);
    }
}
