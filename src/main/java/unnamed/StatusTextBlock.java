/*
 * A recompose block that draws a field label again from its captured text and small flag.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusTextBlock implements Function2 {
    public final int changed;
    public final String text;
    public final boolean small;

    public StatusTextBlock(int changed, String text, boolean small) {
        this.changed = changed;
        this.text = text;
        this.small = small;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 sets Compose's force bit before updateChangedFlags, so the label is drawn
        // rather than skipped.
        AppComponents.drawFieldLabel(text, small, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
