/*
 * Singleton ViewScope value used as a navigation target; INSTANCE is its only instance.
 */
package unnamed;

public final class NewPostScope implements ViewScope {
    public static final NewPostScope INSTANCE = new NewPostScope();

    private NewPostScope() {
    }
}
