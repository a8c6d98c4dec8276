/*
 * A callback that stores the Boolean it receives in the MutableState it holds.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgreedToggle implements Function1 {
    public final MutableState state;
    public final int id;

    public AgreedToggle(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only lambda id 25 is handled. Any other id throws on the first call, not when the object
        // is built.
        switch (this.id) {
            case 25:
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
