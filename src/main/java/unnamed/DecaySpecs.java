/*
 * Remembers a spline-based Float decay spec, as flings use, for the current composition; the 0
 * passed is the changed-flags mask.
 */
package unnamed;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.runtime.Composer;

public final class DecaySpecs {
    public static DecayAnimationSpec<Float> remember(Composer composer) {
        return SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
    }
}
