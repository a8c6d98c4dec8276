/*
 * Builds a row weight modifier from Java by calling RowScopeInstance directly, always with fill
 * set to true.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class ModifierFactory {
    public static Modifier weight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
