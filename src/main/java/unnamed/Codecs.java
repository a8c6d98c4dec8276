/*
 * Static helpers that return the filled ChevronRight material icon and wrap a SnapshotStateList's
 * current items in a ListSnapshot.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ChevronRightKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.List;

public final class Codecs {
    public static ImageVector chevronIcon() {
        return ChevronRightKt.getChevronRight(Icons.Filled.INSTANCE);
    }

    public static ListSnapshot readList(SnapshotStateList list) {
        // toList takes the items as they are now, so later edits to the state list don't appear in
        // items.
        return new ListSnapshot(list.toList());
    }

    public static final class ListSnapshot {
        public final List items;

        public ListSnapshot(List items) {
            this.items = items;
        }
    }
}
