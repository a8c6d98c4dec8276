package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The cart's total card: the sum of the lines and the button that opens checkout. */
public final class CartTotalContent implements Function3 {
    public final double total;
    public final AppServices services;

    public CartTotalContent(double total, AppServices services) {
        this.total = total;
        this.services = services;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            AppComponents.drawStyledText("Total", 13.0f, null, 0L, composer, 54, 12);
            AppComponents.drawCounter(Formats.money(this.total), 22, 0L, composer, 0);
            AppComponents.drawActionButton("Proceed to checkout", (Function0) () -> {
                this.services.getNavigationEvents().send(CheckoutScope.INSTANCE);
                return Unit.INSTANCE;
            }, Listener.fillMaxWidth(Arrangements.empty, 1.0f), null, null, false, false, false, null, composer, 6, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
