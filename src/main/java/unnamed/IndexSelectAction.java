/*
 * A no-argument action that writes its fixed index, boxed as an Integer, into a Compose state, so
 * readers of that state recompose with the new selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Selects an index: stores it in the state. */
public final class IndexSelectAction implements Action0 {
    public final int index;
    public final MutableState state;
    public final int id;

    public IndexSelectAction(int index, MutableState state, int id) {
        this.index = index;
        this.state = state;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(this.index);
        return Unit.INSTANCE;
    }
}
