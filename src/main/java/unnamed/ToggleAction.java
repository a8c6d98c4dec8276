/*
 * invoke casts its argument to Boolean, so a non-Boolean value throws ClassCastException, while
 * null is stored as null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** A checkbox's change: stores the new checked value in the state. */
public final class ToggleAction implements OnValueChange {
    public final MutableState state;
    public final int id;

    public ToggleAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object checked) {
        this.state.setValue((Boolean) checked);
        return Unit.INSTANCE;
    }
}
