/*
 * A restart callback that Compose calls to redraw the services list. It always draws ServicesList,
 * whatever value kind holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServicesListUpdate implements Function2 {
    public final int changed;
    public final int kind;

    public ServicesListUpdate(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing in 1 sets the force bit, so the restarted call recomposes.
        PaymentUiKt.ServicesList((Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
