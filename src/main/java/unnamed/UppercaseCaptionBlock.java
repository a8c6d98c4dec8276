/*
 * A re-run lambda for the uppercase caption. Compose calls it with a composer, and it draws the
 * caption again with the captured text, colour and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UppercaseCaptionBlock implements Function2 {
    public final String text;
    public final long color;
    public final int changed;
    public final int id;

    public UppercaseCaptionBlock(String text, long color, int changed, int id) {
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 2:
                // Setting the low bit with | 1 marks the re-run as forced, so the caption redraws
                // instead of skipping.
                AppComponents.drawUppercaseCaption(this.text, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown block id " + this.id);
        }
    }
}
