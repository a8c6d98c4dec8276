/*
 * A Function0 holding four captured values, with its action chosen by id. For id 2, it starts a
 * permission request, or flags that install permission is needed when the list is empty. Other ids
 * throw when invoked.
 */
package unnamed;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CapturingAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int id;

    public CapturingAction(Object first, Object second, Object third, Object fourth, int id) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 2: {
                List permissions = (List) this.first;
                // For id 2, first must be the permission List, second the launcher, third the
                // PermissionState and fourth a MutableState, or the casts throw. With an empty
                // list and installAllowed already true, nothing happens.
                if (!permissions.isEmpty()) {
                    ((ManagedActivityResultLauncher) this.second).launch(permissions.toArray(new String[0]));
                } else if (!((PermissionState) this.third).installAllowed) {
                    ((MutableState) this.fourth).setValue(PermissionKind.InstallUpdates);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CapturingAction " + this.id);
        }
    }
}
