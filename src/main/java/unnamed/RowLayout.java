/*
 * Asks RowPolicies for Compose's row measure policy and wraps it in RowPolicy, so results compare
 * by the wrapped policy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class RowLayout {
    public static RowPolicy measurePolicy(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return new RowPolicy(RowPolicies.create(arrangement, alignment, composer, changed));
    }
}
