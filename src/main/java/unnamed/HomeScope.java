/*
 * A stateless ViewScope with one shared instance, INSTANCE, and a private constructor.
 */
package unnamed;

public final class HomeScope implements ViewScope {
    public static final HomeScope INSTANCE = new HomeScope();

    private HomeScope() {
    }
}
