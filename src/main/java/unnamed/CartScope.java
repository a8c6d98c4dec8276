package unnamed;

public final class CartScope implements ViewScope {
    public static final CartScope INSTANCE = new CartScope();

    private CartScope() {
    }
}
