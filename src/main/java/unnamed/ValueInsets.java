/*
 * WindowInsets whose sides come from a replaceable InsetsValues snapshot. Compose layout reads the
 * current values on every call.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** Window insets that hold fixed values (updated from the view's insets), named for toString. */
public final class ValueInsets implements WindowInsets {
    /**
     * Volatile, so a snapshot set on one thread is seen by layout reads on another. Replace the
     * whole object rather than changing its parts.
     */
    public volatile InsetsValues value;
    public final String name;

    public ValueInsets(InsetsValues value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public int getLeft(Density density, LayoutDirection layoutDirection) {
        // Density and layout direction are ignored: the stored values are returned as they are,
        // and left is not swapped for right-to-left.
        return this.value.left;
    }

    @Override
    public int getTop(Density density) {
        return this.value.top;
    }

    @Override
    public int getRight(Density density, LayoutDirection layoutDirection) {
        return this.value.right;
    }

    @Override
    public int getBottom(Density density) {
        return this.value.bottom;
    }

    @Override
    public String toString() {
        // For example, name ime with bottom 120 and the other sides 0 gives ime(left=0, top=0,
        // right=0, bottom=120).
        return this.name + "(left=" + this.value.left + ", top=" + this.value.top + ", right=" + this.value.right + ", bottom=" + this.value.bottom + ')';
    }
}
