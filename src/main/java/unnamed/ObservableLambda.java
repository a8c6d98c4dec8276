/*
 * One-argument callback that writes whatever it receives into the shared MutableState, with id
 * choosing the behavior.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ObservableLambda implements OnValueChange {
    public final MutableState state;
    public final int id;

    public ObservableLambda(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 7:
            case 8:
            case 9:
            case 10:
                // Ids 7 to 10 all store the value unchecked and as given.
                this.state.setValue(value);
                return Unit.INSTANCE;
            default:
                // An unsupported id fails only when the callback is first invoked, not at
                // construction.
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
