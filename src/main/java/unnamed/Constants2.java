package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class Constants2 {
    public static volatile boolean foreground;

    public static final ProvidableCompositionLocal LocalAppServices = CompositionLocalKt.staticCompositionLocalOf(new IndexedLambda(3));
}
