/*
 * Static bridges that give Java callers Kotlin ranges, the view-tree ViewModelStoreOwner lookup
 * and the outlined InstallMobile icon.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.outlined.InstallMobileKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import android.view.View;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class BitUtils {
    public static IntRange until(int start, int end) {
        // The end is excluded: until(0, 3) covers 0, 1 and 2, and end <= start gives an empty
        // range.
        return RangesKt.until(start, end);
    }

    public static ViewModelStoreOwner getViewModelStoreOwner(View view) {
        return ViewTreeViewModelStoreOwner.get(view);
    }

    public static ImageVector installIcon() {
        return InstallMobileKt.getInstallMobile(Icons.Outlined.INSTANCE);
    }

    public static float clamp(float value, float min, float max) {
        // coerceIn throws IllegalArgumentException when min > max; otherwise clamp(1.5f, 0f, 1f)
        // gives 1f.
        return RangesKt.coerceIn(value, min, max);
    }
}
