package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GatewayFeeUpdate implements Function2 {
    public final PaymentConfig config;
    public final String gateway;
    public final int changed;
    public final int exit;

    public GatewayFeeUpdate(PaymentConfig config, String gateway, int changed, int exit) {
        this.config = config;
        this.gateway = gateway;
        this.changed = changed;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        PaymentUiKt.GatewayFeeNote(config, gateway, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
