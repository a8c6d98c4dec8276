/*
 * Reruns drawSizedText with the captured text, font size and packed colour when Compose restarts
 * it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawCounterBlock implements Function2 {
    public final int fontSize;
    public final int changed;
    public final long color;
    public final String text;

    public DrawCounterBlock(int fontSize, int changed, long color, String text) {
        this.fontSize = fontSize;
        this.changed = changed;
        this.color = color;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The composer's own flags in obj2 are ignored, and the stored changed with bit 1 set is
        // used instead.
        AppComponents.drawSizedText(text, fontSize, color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
