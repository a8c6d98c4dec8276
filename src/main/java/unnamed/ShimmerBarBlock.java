/*
 * A composable function object that, when Compose invokes it with a composer, draws a pulse dot
 * with the stored colour and size.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShimmerBarBlock implements Function2 {
    public final long color;
    public final float size;
    public final int changed;

    public ShimmerBarBlock(long color, float size, int changed) {
        this.color = color;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed flags, with the lowest bit set, go through updateChangedFlags before
        // being passed on; the second invoke argument is not read.
        AppComponents.drawPulseDot(color, size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
