/*
 * Gives Java callers static entry points that take the Composer explicitly and forward unchanged
 * to NodeUtils. They apply a node setter to a value, run a block against the composer, or emit a
 * spacer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutSupport {
    public static void set(Function2 setter, Composer composer, Object value) {
        NodeUtils.set(setter, composer, value);
    }

    public static void runBlock(Composer composer, Function1 block) {
        NodeUtils.init(composer, block);
    }

    public static void spacer(Composer composer, Modifier modifier) {
        NodeUtils.spacer(composer, modifier);
    }
}
