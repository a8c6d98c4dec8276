/*
 * A stateless singleton ViewScope; every use shares INSTANCE.
 */
package unnamed;

public final class CheckoutScope implements ViewScope {
    public static final CheckoutScope INSTANCE = new CheckoutScope();

    private CheckoutScope() {
    }
}
