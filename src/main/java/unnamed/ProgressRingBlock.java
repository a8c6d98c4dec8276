/*
 * Holds the arguments of one drawSectionCard call, including the border and background colours,
 * padding, spacing and the content lambda, so that Compose can replay the call; invoke casts its
 * first argument to the Composer and ignores the second.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProgressRingBlock implements Function2 {
    public final Modifier modifier;
    public final long borderColor;
    public final long backgroundColor;
    public final float padding;
    public final float spacing;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public ProgressRingBlock(Modifier modifier, long borderColor, long backgroundColor, float padding, float spacing, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.borderColor = borderColor;
        this.backgroundColor = backgroundColor;
        this.padding = padding;
        this.spacing = spacing;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored content lambda is passed on as it is, so the replayed card draws the same
        // children; only changed goes through updateChangedFlags first.
        AppComponents.drawSectionCard(modifier, borderColor, backgroundColor, padding, spacing, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
