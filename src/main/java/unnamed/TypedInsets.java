/*
 * Holds the last insets and visibility that update copied from a WindowInsetsCompat for its type,
 * and serves them to Compose as a WindowInsets. Until the first update, it reports zero insets and
 * visible.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/** The insets of one WindowInsetsCompat type (a Type bit mask), as the view last reported them. */
public final class TypedInsets implements WindowInsets {
    public final int type;
    public final String name;
    /**
     * volatile so that layout code reading on another thread sees the Insets object that update
     * last stored.
     */
    public volatile Insets insets = Insets.NONE;
    public volatile boolean isVisible = true;

    public TypedInsets(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public final void update(WindowInsetsCompat windowInsets) {
        this.insets = windowInsets.getInsets(this.type);
        this.isVisible = windowInsets.isVisible(this.type);
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        return this.insets.left;
    }

    @Override
    public int getTop(Density density) {
        return this.insets.top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return this.insets.right;
    }

    @Override
    public int getBottom(Density density) {
        return this.insets.bottom;
    }

    @Override
    public String toString() {
        return this.name + '(' + this.insets.left + ", " + this.insets.top + ", " + this.insets.right + ", " + this.insets.bottom + ')';
    }
}
