/*
 * Click callback that flips a per-item expanded flag kept in a MessageStore, keyed by an order's
 * id; only id 8 is supported, and any other throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapToggleLambda implements Function0 {
    public final int id;
    public final MessageStore expandedStore;
    public final Object item;

    public MapToggleLambda(int id, MessageStore expandedStore, Object item) {
        this.id = id;
        this.expandedStore = expandedStore;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 8: {
                String orderId = ((Order) this.item).orderId;
                // A missing or false entry becomes true and true becomes false: the first tap
                // stores true, the second false.
                this.expandedStore.put(orderId, !Boolean.TRUE.equals(this.expandedStore.get(orderId)));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown toggle " + this.id);
        }
    }
}
