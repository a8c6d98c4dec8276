/*
 * Reruns drawLabel with its captured text, colour, size and click callback when Compose restarts
 * it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawLabelBlock implements Function2 {
    public final String text;
    public final long color;
    public final float size;
    public final Function0 onClick;
    public final int changed;

    public DrawLabelBlock(String text, long color, float size, Function0 onClick, int changed) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The same onClick instance is reused on every restart, so a different handler needs a new
        // block.
        AppComponents.drawLabel(text, color, size, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
