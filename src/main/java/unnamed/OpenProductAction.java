/*
 * Zero-argument action that turns a stored product into a navigation event.
 */
package unnamed;

import kotlin.Unit;

/** A product card's tap: opens the product's page. */
public final class OpenProductAction implements Action0 {
    public final AppServices services;
    public final Product product;
    public final int id;

    public OpenProductAction(AppServices services, Product product, int id) {
        this.services = services;
        this.product = product;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        // Only the product's slug goes into the event. It is read when the tap happens, from the
        // product captured at construction.
        this.services.getNavigationEvents().send(new ProductScope(this.product.slug));
        return Unit.INSTANCE;
    }
}
