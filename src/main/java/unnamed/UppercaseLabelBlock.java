/*
 * Lets Compose redraw an uppercase label on its own by replaying the captured text, colour,
 * modifier and change flags. The second argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UppercaseLabelBlock implements Function2 {
    public final String text;
    public final long color;
    public final Modifier modifier;
    public final int changed;

    public UppercaseLabelBlock(String text, long color, Modifier modifier, int changed) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The | 1 sets Compose's force bit, so the re-run draws even when the inputs look
        // unchanged.
        AppComponents.drawUppercaseLabel(text, color, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
