/*
 * Holds the semibold font weight as a constant, named SECONDARY, for Java callers.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class TextColors {
    public static final FontWeight SECONDARY = FontWeight.Companion.getSemiBold();
}
