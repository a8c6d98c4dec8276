/*
 * A graphics-layer block that reads a numeric State each time it runs and applies it by case id.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateLayerLambda implements Function1 {
    public final State state;
    public final int id;

    public StateLayerLambda(State state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        // The state must hold a Number; it is read on every run, so the layer follows the latest
        // value.
        float value = ((Number) this.state.getValue()).floatValue();
        switch (this.id) {
            case 0:
                // Id 0 uses the value as alpha directly.
                layer.setAlpha(value);
                return Unit.INSTANCE;
            case 1:
                // Id 1 grows and fades together: value 0.25 gives scale 1.25 and alpha 0.75, and
                // value 1 gives double size at alpha 0.
                layer.setScaleX(1.0F + value);
                layer.setScaleY(1.0F + value);
                layer.setAlpha(1.0F - value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
