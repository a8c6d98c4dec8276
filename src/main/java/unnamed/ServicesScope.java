/*
 * A stateless ViewScope kept as one shared INSTANCE. The private constructor stops other instances
 * from being made.
 */
package unnamed;

public final class ServicesScope implements ViewScope {
    public static final ServicesScope INSTANCE = new ServicesScope();

    private ServicesScope() {
    }
}
