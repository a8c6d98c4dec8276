/*
 * Static, stateless helpers that let plain Java call Kotlin, coroutine and Compose library
 * functions. Several are aliases: equalValues and equal both go through areEqual, and
 * launchDefault goes through the mask-reading launch.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Objects2 {
    public static boolean areEqual(Object first, Object second) {
        // Two nulls are equal, and a null never equals a non-null. Otherwise first's equals
        // decides, so an asymmetric equals gives different answers when the arguments are swapped.
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /**
     * Always throws Kotlin's UninitializedPropertyAccessException, naming the property; it never
     * returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Turns a 32-bit ARGB number held in a long into Compose's packed color value; for example,
     * 0xFFFF0000 gives opaque red.
     */
    public static long color(long argb) {
        return ColorKt.Color(argb);
    }

    /**
     * Bit 1 of defaults replaces context with EmptyCoroutineContext, and bit 2 replaces start with
     * CoroutineStart.DEFAULT. So defaults = 3 ignores both passed values, while 0 uses both as
     * given.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    public static boolean equalValues(Object first, Object second) {
        return areEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return areEqual(first, second);
    }

    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return launch(scope, context, start, block, defaults);
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Blocks the calling thread until block finishes, and throws InterruptedException if that
     * thread is interrupted while waiting.
     */
    public static Object runBlocking(CoroutineContext context, Function2 block) throws InterruptedException {
        return BuildersKt.runBlocking(context, block);
    }
}
