/*
 * Keeps the top-start alignment as a shared default.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class AlignmentDefaults {
    public static final Alignment DEFAULT = Alignment.Companion.getTopStart();
}
