/*
 * Captures every argument of one drawActionButton call, so invoking it with a composer draws the
 * same button again. The second invoke argument is ignored; the flags come only from the stored
 * changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonBlock implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ButtonStyle style;
    public final ButtonSize size;
    public final boolean enabled;
    public final boolean loading;
    public final boolean glow;
    public final ImageVector icon;
    /**
     * Flags captured with the arguments and reused on every invoke.
     */
    public final int changed;
    public final int defaults;

    public ActionButtonBlock(String text, Function0 onClick, Modifier modifier, ButtonStyle style, ButtonSize size, boolean enabled, boolean loading, boolean glow, ImageVector icon, int changed, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.style = style;
        this.size = size;
        this.enabled = enabled;
        this.loading = loading;
        this.glow = glow;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed goes through updateChangedFlags before the call, while defaults is passed as
        // stored.
        AppComponents.drawActionButton(text, onClick, modifier, style, size, enabled, loading, glow, icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
