/*
 * Holds the empty Modifier companion as a static starting point for modifier chains.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierBase {
    public static final Modifier base = Modifier.Companion;
}
