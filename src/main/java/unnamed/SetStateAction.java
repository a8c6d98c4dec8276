/*
 * A function object that Compose calls with a new value: it writes the value into the held
 * MutableState, which notifies that state's readers, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A text field's onValueChange: the typed value goes to the state it edits. */
public final class SetStateAction implements Function1 {
    public final MutableState state;
    public final int id;

    public SetStateAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object value) {
        this.state.setValue(value);
        return Unit.INSTANCE;
    }
}
