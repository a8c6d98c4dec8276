/*
 * Java-callable wrappers for an aspect-ratio modifier and for building composable lambdas.
 */
package unnamed;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

public final class LambdaFactory {
    public static Modifier aspectRatio(Modifier modifier, float ratio) {
        // Passing false sizes from the width first: a ratio of 2 in a slot 300 dp wide gives 150
        // dp of height when the constraints allow it.
        return AspectRatioKt.aspectRatio(modifier, ratio, false);
    }

    public static ComposableLambda composable(int key, Object block, Composer composer) {
        return AnimationSpecs.composableLambda(key, block, composer);
    }
}
