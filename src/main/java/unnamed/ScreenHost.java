/*
 * Calls Compose's LazySaveableStateHolderProvider from Java, passing the content, the composer and
 * the changed flags straight through.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazySaveableStateHolderKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class ScreenHost {
    public static void show(Function3 content, Composer composer, int changed) {
        LazySaveableStateHolderKt.LazySaveableStateHolderProvider(content, composer, changed);
    }
}
