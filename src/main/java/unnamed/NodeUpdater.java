/*
 * Forwards a node property set through ComposerParcelizer.set for Java callers.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    public static void set(Function2 setter, Composer composer, Object value) {
        ComposerParcelizer.set(setter, composer, value);
    }
}
