/*
 * Holds one shared tween animation spec: 15 ms duration, no start delay and fast-out-slow-in
 * easing.
 */
package unnamed;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

public abstract class AnimationDefaults {

	public static final TweenSpec defaultSpec = new TweenSpec(15, 0, EasingKt.getFastOutSlowInEasing());
}
