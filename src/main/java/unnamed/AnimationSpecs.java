/*
 * Helpers that build composable lambdas, tween specs and an aspect-ratio modifier from Java.
 * composableLambda and rememberComposable behave the same way: both return an existing
 * ComposableLambda unchanged and otherwise remember a tracked one under the given key.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class AnimationSpecs {
    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        // A composable lambda already is one; wrapped again, its caller would see it as a two-argument function.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static ComposableLambda rememberComposable(int key, Object block, Composer composer) {
        // A composable lambda already is one; wrapped again, its caller would see it as a two-argument function.
        if (block instanceof ComposableLambda) {
            return (ComposableLambda) block;
        }
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    public static TweenSpec tweenSpec(int durationMillis, int defaults, Easing easing) {
        // The tween always has no delay. The easing becomes FastOutSlowIn when bit 4 of defaults
        // is set or when no easing is given, so tweenSpec(300, 4, LinearEasing) still uses
        // FastOutSlowIn.
        return new TweenSpec(durationMillis, 0, (defaults & 4) != 0 || easing == null ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    /**
     * checkboxDefaults is the CheckboxRow singleton under another name.
     */
    public static final CheckboxRow checkboxDefaults = CheckboxRow.INSTANCE;

    public static androidx.compose.ui.Modifier aspectRatio(androidx.compose.ui.Modifier modifier, float ratio) {
        // The ratio is applied with matchHeightConstraintsFirst set to false, so width constraints
        // are tried first.
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, false);
    }
}
