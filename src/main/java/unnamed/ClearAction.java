/*
 * An Action0 whose invoke writes null into the held MutableState, ending whatever selection was
 * stored there, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Clears a selection, e.g. the "All" chip drops the category filter. */
public final class ClearAction implements Action0 {
    public final MutableState state;
    public final int id;

    public ClearAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(null);
        return Unit.INSTANCE;
    }
}
