/*
 * A stateless ViewScope; the private constructor keeps INSTANCE the only value.
 */
package unnamed;

public final class AppUpdatesScope implements ViewScope {
    public static final AppUpdatesScope INSTANCE = new AppUpdatesScope();

    private AppUpdatesScope() {
    }
}
