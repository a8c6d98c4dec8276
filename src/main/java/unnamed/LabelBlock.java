/*
 * Replays a label composable with the arguments it captured, exposed as a Function2 of Composer
 * and changed mask. The first constructor sets id 0, for body text with a font weight. The second
 * sets id 1, for a hint with a modifier. Fields that a case does not use stay null.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelBlock implements Function2 {
    public final int id;
    public final String text;
    public final float size;
    public final long color;
    public final FontWeight weight;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed through unchanged, so parameters that were left at their defaults in the captured
     * call stay at their defaults on replay.
     */
    public final int defaults;

    public LabelBlock(String text, float size, long color, FontWeight weight, int changed, int defaults) {
        this.id = 0;
        this.text = text;
        this.size = size;
        this.color = color;
        this.weight = weight;
        this.modifier = null;
        this.changed = changed;
        this.defaults = defaults;
    }

    public LabelBlock(String text, float size, Modifier modifier, long color, int changed, int defaults) {
        this.id = 1;
        this.text = text;
        this.size = size;
        this.color = color;
        this.weight = null;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured mask gets bit 0 set and goes through updateChangedFlags; the mask passed to
        // invoke itself, in obj2, is not read.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.id) {
            case 0:
                AppComponents.drawBodyText(this.text, this.size, this.color, this.weight, composer, flags, this.defaults);
                break;
            // Any id other than 0 draws the hint, and the constructors only ever set 0 or 1.
            default:
                AppComponents.drawHint(this.text, this.size, this.modifier, this.color, composer, flags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
