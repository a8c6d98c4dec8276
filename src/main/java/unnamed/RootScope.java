/*
 * A single shared ViewScope instance; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

public final class RootScope implements ViewScope {
    public static final RootScope INSTANCE = new RootScope();

    private RootScope() {
    }
}
