package unnamed;

import android.view.View;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotThreadLocal;
import androidx.compose.runtime.internal.IntRef;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class Keys {
    public static final SnapshotThreadLocal<IntRef> primarySlot = new SnapshotThreadLocal<>();

    public static final SnapshotThreadLocal<Object> vectorSlot = new SnapshotThreadLocal<>();

    public static final ProvidableCompositionLocal<View> LOCAL_VIEW = AndroidCompositionLocals_androidKt.getLocalView();
}
