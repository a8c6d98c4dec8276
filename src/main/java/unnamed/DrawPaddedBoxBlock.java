/*
 * Reruns drawPaddedBox with its saved modifier, horizontal and vertical spacing and content lambda
 * when Compose restarts that box.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawPaddedBoxBlock implements Function2 {
    public final Modifier modifier;
    public final float horizontalSpacing;
    public final float verticalSpacing;
    /**
     * content is a three-argument slot that is passed on without being called here; drawPaddedBox
     * decides when it runs.
     */
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public DrawPaddedBoxBlock(Modifier modifier, float horizontalSpacing, float verticalSpacing, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // defaults goes on untouched while changed gets bit 1, so parameters that used their
        // defaults keep them on restart.
        AppComponents.drawPaddedBox(modifier, horizontalSpacing, verticalSpacing, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
