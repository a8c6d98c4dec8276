/*
 * Composable helpers for Java callers. rememberLambda remembers a block as a tracked composable
 * lambda under the given key. spring builds a float spring spec in which each set bit of defaults
 * chooses the library default over the value passed in.
 */
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Spring;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class Composables {
    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // A composable lambda already is one; wrapped again, its caller would see it as a two-argument function.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static SpringSpec<Float> spring(float dampingRatio, float stiffness, float visibilityThreshold, int defaults) {
        float damping = (defaults & 1) != 0 ? Spring.DampingRatioNoBouncy : dampingRatio;
        float springStiffness = (defaults & 2) != 0 ? Spring.StiffnessMedium : stiffness;
        // For example, defaults 5 gives no-bouncy damping, the passed stiffness and a null
        // threshold, which leaves spring its own default. Defaults 0 uses all three passed values.
        Float threshold = (defaults & 4) != 0 ? null : visibilityThreshold;
        return AnimationSpecKt.spring(damping, springStiffness, threshold);
    }
}
