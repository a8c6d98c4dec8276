package unnamed;

import androidx.compose.runtime.SnapshotThreadLocal;
import androidx.compose.runtime.internal.IntRef;

public final class Keys {
    public static final SnapshotThreadLocal<IntRef> primarySlot = new SnapshotThreadLocal<>();

    public static final SnapshotThreadLocal<Object> vectorSlot = new SnapshotThreadLocal<>();
}
