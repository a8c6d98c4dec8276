/*
 * A recompose block that draws a status badge again from the text, tone and defaults it captured
 * when it was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusIndicatorBlock implements Function2 {
    public final String text;
    public final TextTone tone;
    public final int changed;
    public final int defaults;

    public StatusIndicatorBlock(String text, TextTone tone, int changed, int defaults) {
        this.text = text;
        this.tone = tone;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 sets Compose's force bit, and the flags pass through updateChangedFlags as
        // restart blocks do, so the badge is drawn rather than skipped.
        AppComponents.drawStatusBadge(text, tone, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
