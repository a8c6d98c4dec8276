/*
 * Restart callback that redraws a PaymentGroupCard for the captured package and click handler when
 * Compose calls it again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

public final class PaymentGroupUpdate implements Function2 {
    public final int changed;
    public final int kind;
    public final ServicePackage group;
    public final Function0 onClick;

    public PaymentGroupUpdate(int changed, int kind, ServicePackage group, Function0 onClick) {
        this.changed = changed;
        this.kind = kind;
        this.group = group;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The incoming second argument is ignored. Bit 1 is set in the saved flags before
        // updateChangedFlags, so the card recomposes instead of skipping.
        PaymentUiKt.PaymentGroupCard(group, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
