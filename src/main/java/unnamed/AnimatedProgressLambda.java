/*
 * A graphics-layer block for a fade-and-slide entrance driven by an Animatable's progress. At
 * progress 0 the content is invisible and shifted by offset; at 1 it is fully opaque and in place.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedProgressLambda implements Function1 {
    public final Animatable animatable;
    public final float offset;
    public final int id;

    public AnimatedProgressLambda(Animatable animatable, float offset, int id) {
        this.animatable = animatable;
        this.offset = offset;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        // The value is read inside the layer block, so each frame uses the latest progress. With
        // offset 40 and progress 0.25, alpha is 0.25 and translationY is (1 - 0.25) * 40 = 30.
        float progress = ((Number) this.animatable.getValue()).floatValue();
        switch (this.id) {
            case 0:
                layer.setAlpha(progress);
                layer.setTranslationY((1.0F - progress) * this.offset);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
