/*
 * A graphics-layer block chosen by id. Ids 17 and 18 both turn on clipping to the layer's shape,
 * and any other id throws IllegalStateException.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexedCallback implements Function1 {
    public final int id;

    public IndexedCallback(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        switch (this.id) {
            case 17:
            case 18:
                layer.setClip(true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
