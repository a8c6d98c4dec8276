/*
 * Zero-argument action that posts one navigation event and returns Unit.
 */
package unnamed;

import kotlin.Unit;

/** The store's "My orders" button: opens the order list. */
public final class OpenOrdersAction implements Action0 {
    public final AppServices services;
    public final int id;

    public OpenOrdersAction(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        // Each call sends another MyOrdersScope event, so repeated taps send repeated events.
        this.services.getNavigationEvents().send(MyOrdersScope.INSTANCE);
        return Unit.INSTANCE;
    }
}
