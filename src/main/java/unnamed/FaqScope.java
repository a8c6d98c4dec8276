/*
 * Stateless singleton ViewScope: the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class FaqScope implements ViewScope {
    public static final FaqScope INSTANCE = new FaqScope();

    private FaqScope() {
    }
}
