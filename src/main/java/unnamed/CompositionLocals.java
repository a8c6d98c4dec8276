package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;

public final class CompositionLocals {
    public static final ProvidableCompositionLocal<Boolean> LOCAL_DARK_THEME = CompositionLocalsKt.getLocalCursorBlinkEnabled();

    public static final ProvidableCompositionLocal<WindowInfo> LOCAL_FLAG = CompositionLocalsKt.getLocalWindowInfo();
}
