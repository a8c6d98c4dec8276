/*
 * Composes one dialog button chosen by lambda id: 0 draws "Confirm" and 1 draws "Cancel", and both
 * run the action given at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AlertActionBlock implements Function2 {
    public final int id;
    public final Function0 action;

    public AlertActionBlock(int id, Function0 action) {
        this.id = id;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                // Only the lowest bit of the changed flags is passed on to dialogButton.
                ComponentBridge.dialogButton("Confirm", this.action, composer, changed & 1);
                return Unit.INSTANCE;
            case 1:
                ComponentBridge.dialogButton("Cancel", this.action, composer, changed & 1);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
