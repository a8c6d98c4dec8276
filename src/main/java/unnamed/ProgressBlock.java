/*
 * Keeps the arguments of one drawProgressBar call so that Compose can run the call again; invoke
 * replays them against the Composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressBlock implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ProgressBlock(float progress, Modifier modifier, int changed, int defaults) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is ignored, and changed goes through updateChangedFlags before it is
        // passed on.
        AppComponents.drawProgressBar(progress, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
