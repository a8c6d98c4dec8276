/*
 * A supplier that returns the current value of the AnimationState it holds, reading it again on
 * every call rather than once.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import kotlin.jvm.functions.Function0;

public final class AnimatedOffsetLambda implements Function0 {
    public final AnimationState state;
    public final int id;

    public AnimatedOffsetLambda(AnimationState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Only id 0 is handled; any other id throws when called.
        switch (this.id) {
            case 0:
                return this.state.getValue();
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
