/*
 * Restart callback for themed content. When Compose calls it again with a Composer, it redraws
 * AppTheme.ThemedContent with the dark flag, content and change flags captured when it was built.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OnUpdateThemeLambda implements Function2 {
    public final boolean dark;
    public final Function2 content;
    public final int changed;

    public OnUpdateThemeLambda(boolean dark, Function2 content, int changed) {
        this.dark = dark;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Setting bit 1 in the saved flags and passing them through updateChangedFlags forces the
        // call, so ThemedContent runs again instead of skipping.
        AppTheme.ThemedContent(this.dark, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
