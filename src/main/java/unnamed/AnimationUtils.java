/*
 * Animates a float toward a target with a spring and returns State, whose readers recompose as the
 * value moves.
 */
package unnamed;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public final class AnimationUtils {
    public static State animateFloat(float target, String label, Composer composer) {
        // A damping ratio of 1 gives no overshoot and a stiffness of 1500 gives a quick settle.
        // The animation ends once the value is within 0.01 of the target.
        AnimationSpec spec = AnimationSpecKt.spring(1.0F, 1500.0F, null);
        return AnimateAsStateKt.animateFloatAsState(target, spec, 0.01F, label, null, composer, 0, 0);
    }
}
