package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A quantity stepper's change: 0 sets a cart line's quantity through the services (zero removes
 * the line); 1 sets the quantity picked on a product page, kept between 1 and what can be ordered.
 */
public final class QuantityChange implements Function1 {
    public final int id;
    public final Object owner;
    public final Object target;

    public QuantityChange(int id, Object owner, Object target) {
        this.id = id;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        int quantity = ((Number) value).intValue();
        switch (this.id) {
            case 0:
                ((AppServices) this.owner).updateCartQuantity(quantity, ((CartLine) this.target).productId);
                return Unit.INSTANCE;
            case 1: {
                // The most one order can take: the stock, capped at 99; no known stock allows 99.
                int stock = ((Product) this.owner).stock;
                int max = stock > 0 ? Math.min(stock, 99) : 99;
                ((MutableState) this.target).setValue(Math.max(1, Math.min(quantity, max)));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown quantity change " + this.id);
        }
    }
}
