/*
 * Holds the Activity composition local. Because it is static, its reads are not tracked, and a new
 * value recomposes everything below the provider.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ActivityLocals {
    public static final ProvidableCompositionLocal LocalActivity = CompositionLocalKt.staticCompositionLocalOf(new IndexedLambda(4));
}
