/*
 * Gives Java callers static helpers that each take the Composer explicitly. Node setters go to
 * ComposerParcelizer, empty space to the foundation Spacer, and a column's measure policy to
 * ColumnPolicies, built from its vertical arrangement and horizontal alignment.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class Layouts {
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposerParcelizer.set(setter, composer, value);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        // A changed mask of 0 marks the modifier as uncertain, so Spacer compares it with the last
        // composition itself.
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static MeasurePolicy columnLayout(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return ColumnPolicies.create(arrangement, alignment, composer, changed);
    }
}
