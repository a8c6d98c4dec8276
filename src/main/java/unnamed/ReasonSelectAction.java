/*
 * Each invoke writes reason.id into the shared state, so tapping the same reason again leaves the
 * same value. The id field is stored but not read by invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Chooses a deletion reason: stores its id in the state. */
public final class ReasonSelectAction implements Action0 {
    public final DeletionReason reason;
    public final MutableState state;
    public final int id;

    public ReasonSelectAction(DeletionReason reason, MutableState state, int id) {
        this.reason = reason;
        this.state = state;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(this.reason.id);
        return Unit.INSTANCE;
    }
}
