/*
 * Static bridges from Java to Compose runtime calls: keyed effects, a coroutine scope bound to the
 * composition, and expansion of composed modifiers. Each bridge passes 0 as its trailing flags.
 * The class also holds a static composition local and a foreground flag that is read across
 * threads.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.ComposedModifierKt;
import kotlin.jvm.functions.Function1;

public final class Constants2 {
    /**
     * Volatile, so a write on one thread is visible to readers on any other thread without
     * locking.
     */
    public static volatile boolean foreground;

    /**
     * A static local: providing a new value recomposes the whole provided subtree, and
     * IndexedLambda(3) yields the value when nothing is provided.
     */
    public static final ProvidableCompositionLocal LocalAppServices = CompositionLocalKt.staticCompositionLocalOf(new IndexedLambda(3));

    public static Modifier composedModifier(Composer composer, Modifier modifier) {
        return ResultContract.materializeModifier(composer, modifier);
    }

    /**
     * The block starts on entering composition and is cancelled and restarted whenever key differs
     * from the previous composition; the two-key versions restart when either key changes.
     */
    public static void launchedEffect(Function2 block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    public static void launchedEffectTwoKeys(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** A scope for the caller to remember; it is cancelled when the composition forgets it. */
    public static CoroutineScope rememberCoroutineScope(Composer composer) {
        return new RememberedScope(EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer));
    }
    /**
     * Expands every composed element of modifier using composer, so it must be called during
     * composition; createModifier and composed do the same.
     */
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /**
     * effect runs on entry and again whenever any key in keys changes; the disposer it returns
     * runs before each rerun and on leaving composition.
     */
    public static void observe(Object[] keys, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(keys, effect, composer, 0);
    }

    public static void observe(Object key1, Object key2, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    public static Modifier createModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier composed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
