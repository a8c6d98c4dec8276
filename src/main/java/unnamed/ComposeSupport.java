package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposeSupport {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // A composable lambda already is one; wrapped again, its caller would see it as a two-argument function.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ImageVector expandLessIcon;

    public static Function3 rememberLambda(int key, Object block, Composer composer) {
        // A composable lambda already is one; wrapped again, its caller would see it as a two-argument function.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
