/*
 * A value-change callback that stores each new text in one MutableState, for the listed field ids
 * only.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldUpdater implements Function1 {
    public final MutableState state;
    public final int id;

    public FieldUpdater(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 2:
            case 3:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                // A non-String value fails the cast before the state changes; an id outside the
                // list throws IllegalStateException without writing anything.
                this.state.setValue((String) value);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown field id " + this.id);
        }
    }
}
