/*
 * Redraws a divider when Compose restarts it. Compose calls invoke with the composer, and for id 0
 * the saved modifier is drawn again through AppComponents.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerBlock implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final int id;

    public DividerBlock(Modifier modifier, int changed, int id) {
        this.modifier = modifier;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 0:
                // OR-ing in 1 sets Compose's force bit so the body runs, and updateChangedFlags
                // adapts the saved flags for this restart.
                AppComponents.drawDivider(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                // Other ids throw on the first restart, not at construction.
                throw new IllegalStateException("Unknown block id " + this.id);
        }
    }
}
