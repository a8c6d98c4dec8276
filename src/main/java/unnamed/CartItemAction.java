package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A cart line's actions: 0 opens the line's product, 1 removes the line from the cart.
 */
public final class CartItemAction implements Function0 {
    public final AppServices services;
    public final CartLine cartLine;
    public final int id;

    public CartItemAction(AppServices services, CartLine cartLine, int id) {
        this.services = services;
        this.cartLine = cartLine;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                // Without a product snapshot the line only knows the product id.
                Product product = this.cartLine.product;
                this.services.getNavigationEvents().send(new ProductScope(product != null ? product.slug : this.cartLine.productId));
                return Unit.INSTANCE;
            }
            case 1:
                this.services.updateCartQuantity(0, this.cartLine.productId);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown cart action " + this.id);
        }
    }
}
