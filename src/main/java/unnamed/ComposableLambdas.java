/*
 * Two names for one call: both pass key, block and composer to AnimationSpecs.composableLambda, so
 * they are interchangeable.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableLambdas {
    public static ComposableLambda remember(int key, Object block, Composer composer) {
        return AnimationSpecs.composableLambda(key, block, composer);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return AnimationSpecs.composableLambda(key, block, composer);
    }
}
