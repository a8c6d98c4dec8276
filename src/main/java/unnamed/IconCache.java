package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class IconCache {
    public static ImageVector check;
}
