/*
 * A no-argument action that writes its captured value into a MutableState; ids 1 and 2 do the
 * same, and any other id throws when invoked.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionLambda implements Function0 {
    public final Object value;
    public final MutableState state;
    public final int id;

    public StateActionLambda(Object value, MutableState state, int id) {
        this.value = value;
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 1:
            case 2:
                // The value is stored exactly as captured, with no cast, so its type must suit
                // whoever reads the state.
                this.state.setValue(this.value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
