/*
 * Holds a title's arguments so the call can be replayed as a restart lambda. invoke ignores its
 * second argument and redraws the title with the composer it is given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitleBlock implements Function2 {
    public final String text;
    public final float size;
    public final long color;
    public final FontWeight weight;
    public final int changed;

    public SubtitleBlock(String text, float size, long color, FontWeight weight, int changed) {
        this.text = text;
        this.size = size;
        this.color = color;
        this.weight = weight;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 into changed sets the force bit, so the replayed call redraws instead of
        // skipping. updateChangedFlags then turns the stored flags into ones valid for a restart.
        AppComponents.drawTitle(text, size, color, weight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
