/*
 * Lets Java code call Compose's rememberSaveable with raw types. The unchecked casts only restore
 * the generic types that the Kotlin function declares, and every argument passes through
 * unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public final class SaveableUtils {
    public static Object rememberSaveable(Object[] inputs, Saver saver, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.<Object>rememberSaveable(inputs, (Saver<Object, ? extends Object>) saver, (Function0<? extends Object>) init, composer, changed);
    }
}
