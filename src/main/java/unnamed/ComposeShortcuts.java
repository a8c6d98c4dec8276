package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

public final class ComposeShortcuts {
    public static PathBuilder pathStartingAt(float x, float y) {
        return VectorIcons.startPath(x, y);
    }
}
