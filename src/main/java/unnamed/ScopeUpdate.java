/*
 * A restart callback that Compose calls to redraw one of two payment composables for the captured
 * key. Kind 6 draws PaymentSheet, and every other kind draws ServiceDetail.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopeUpdate implements Function2 {
    public final int changed;
    public final int kind;
    public final String key;

    public ScopeUpdate(int changed, int kind, String key) {
        this.changed = changed;
        this.kind = kind;
        this.key = key;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing in 1 sets the force bit so that the restarted call recomposes. updateChangedFlags
        // then converts the captured flags for the restart.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 6) {
            PaymentUiKt.PaymentSheet(key, (Composer) composer, flags);
        } else {
            PaymentUiKt.ServiceDetail(key, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
