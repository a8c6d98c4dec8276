/*
 * Holds a wallet icon in a mutable static field, which stays null until some code assigns it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Sections {
    public static ImageVector walletIcon;
}
