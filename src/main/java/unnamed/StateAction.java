/*
 * A no-argument action whose case id picks the value it writes to a shared MutableState: 17 sets
 * true, 22, 24 and 25 each pick a PermissionKind, and 27 and 28 both pick Location.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Action0 {
    public final MutableState state;
    public final int id;

    public StateAction(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 17:
                this.state.setValue(Boolean.TRUE);
                break;
            case 22:
                this.state.setValue(PermissionKind.Notifications);
                break;
            case 24:
                this.state.setValue(PermissionKind.InstallUpdates);
                break;
            case 25:
                this.state.setValue(PermissionKind.Media);
                break;
            case 27:
            case 28:
                this.state.setValue(PermissionKind.Location);
                break;
            // Any other id throws when invoked, with the id in the message.
            default:
                throw new IllegalStateException("StateAction " + this.id);
        }
        return Unit.INSTANCE;
    }
}
