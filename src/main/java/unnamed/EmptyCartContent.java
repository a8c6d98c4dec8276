/*
 * Composes a card body showing the empty-cart text and a full-width button that sends a ShopScope
 * on the navigation channel, unless Compose may skip it.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** The empty cart's card: what it says and the button back to the shop. */
public final class EmptyCartContent implements Function3 {
    public final AppServices services;

    public EmptyCartContent(AppServices services) {
        this.services = services;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // The body is skipped only when the changed bits report no change and bit 1 is clear.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            AppComponents.drawStyledText("Your cart is empty.", 14.0f, null, 0L, composer, 54, 12);
            // A new click lambda is made on every run rather than remembered, so the button
            // receives a different instance each time.
            AppComponents.drawActionButton("Visit shop", (Function0) () -> {
                // Each click sends a new ShopScope instance.
                this.services.getNavigationEvents().send(new ShopScope());
                return Unit.INSTANCE;
            }, Listener.fillMaxWidth(Arrangements.empty, 1.0f), null, null, false, false, false, null, composer, 6, 504);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
