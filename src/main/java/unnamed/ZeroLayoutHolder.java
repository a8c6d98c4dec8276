package unnamed;

public final class ZeroLayoutHolder extends LambdaBase {
    /**
     * Passes 0 to LambdaBase; the source argument is ignored.
     */
    public ZeroLayoutHolder(Object source) {
        super(0);
    }
}
