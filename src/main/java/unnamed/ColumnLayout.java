/*
 * Builds Compose's column measure policy for an arrangement and alignment and wraps it in a
 * ColumnPolicy, whose equality follows the wrapped policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return new ColumnPolicy(ColumnPolicies.create(arrangement, alignment, composer, changed));
    }
}
