/*
 * A one-argument callback that stores a String into a MutableState for ids 4, 5, 6, 12, 13 and 14,
 * which all act alike; other ids throw.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdateLambda implements Function1 {
    public final MutableState state;
    public final int id;

    public StateUpdateLambda(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 4:
            case 5:
            case 6:
            case 12:
            case 13:
            case 14:
                // A non-String value fails the cast with ClassCastException, while null passes the
                // cast and is stored.
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
