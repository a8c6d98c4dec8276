/*
 * Stores each new text into the state, whatever the id.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** A text field's change: stores the new text in the state. */
public final class TextChangeAction implements OnValueChange {
    public final MutableState state;
    public final int id;

    public TextChangeAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object text) {
        // The cast throws ClassCastException if anything but a String arrives.
        this.state.setValue((String) text);
        return Unit.INSTANCE;
    }
}
