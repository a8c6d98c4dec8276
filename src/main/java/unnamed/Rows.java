/*
 * Two ways to get a row's measure policy. measurePolicy returns Compose's rowMeasurePolicy cast to
 * AndroidX's RowMeasurePolicy type. rowMeasurePolicy wraps the same result in this package's
 * RowMeasurePolicy, which compares by the wrapped policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class Rows {
    public static RowMeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (RowMeasurePolicy) RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }

    /**
     * The return type is written in full because the import of RowMeasurePolicy refers to
     * AndroidX's class.
     */
    public static unnamed.RowMeasurePolicy rowMeasurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new unnamed.RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed));
    }
}
