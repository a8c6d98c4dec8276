/*
 * materializeModifier forwards through ResultContract to Compose's own version. launchedEffect
 * passes the block, composer and key to Effects.launchWithKey.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class RuntimeHelpers {
    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ResultContract.materializeModifier(composer, modifier);
    }

    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        Effects.launchWithKey(block, composer, key);
    }
}
