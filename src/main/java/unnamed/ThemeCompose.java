/*
 * Java shortcuts into Compose foundation layout. divider places a Spacer. box, boxContent and
 * drawBox all emit a Box with no content. boxPolicy and boxMeasurePolicy both fetch a Box measure
 * policy for an alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class ThemeCompose {
    /**
     * A Spacer only takes up space and draws nothing, so the divider's size and any color must
     * come from the modifier.
     */
    public static void divider(Modifier modifier, Composer composer, int changed) {
        SpacerKt.Spacer(modifier, composer, changed);
    }

    public static MeasurePolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void boxContent(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }

    public static MeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
    public static void drawBox(Modifier modifier, Composer composer, int changed) {
        box(modifier, composer, changed);
    }
}
