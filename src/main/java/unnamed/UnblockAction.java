/*
 * Updates a list held in Compose state when an account's toggle reports a new value. A false value
 * replaces the list with a copy that lacks the entry.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.List;

/** Merged account-list callbacks, by case id; case 28: an account was unblocked, so its row leaves the list. */
public final class UnblockAction implements OnValueChange {
    public final int id;
    public final MutableState state;
    public final AccountEntry entry;

    public UnblockAction(int id, MutableState state, AccountEntry entry) {
        this.id = id;
        this.state = state;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.id) {
            case 28:
                List list = (List) this.state.getValue();
                // Only a false value removes the entry; true, or a state holding null, leaves the
                // list as it is. A new list is set rather than the old one edited in place, so the
                // state registers a new value and its readers recompose.
                if (!((Boolean) value) && list != null) {
                    List rest = new ArrayList(list);
                    // remove drops only the first equal entry.
                    rest.remove(this.entry);
                    this.state.setValue(rest);
                }
                return kotlin.Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown action " + this.id);
        }
    }
}
