/*
 * Holds one call to AppComponents.drawCheckboxRow with all its arguments fixed, so invoking it
 * with a Composer draws that same row again. The second invoke argument is ignored. The stored
 * change flags get their lowest bit set and pass through updateChangedFlags, while the default
 * mask goes on unchanged. The result is always Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxRowBlock implements Function2 {
    public final String text;
    public final boolean checked;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    public final float fontSize;
    public final int changed;
    public final int defaults;

    public CheckboxRowBlock(String text, boolean checked, Function1 onCheckedChange, boolean enabled, float fontSize, int changed, int defaults) {
        this.text = text;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.enabled = enabled;
        this.fontSize = fontSize;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppComponents.drawCheckboxRow(text, checked, onCheckedChange, enabled, fontSize, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
