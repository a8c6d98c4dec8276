package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class Modifiers {
    public static ImageVector editIcon;
}
