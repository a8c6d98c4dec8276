/*
 * A stateless ViewScope singleton; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class AboutScope implements ViewScope {
    public static final AboutScope INSTANCE = new AboutScope();

    private AboutScope() {
    }
}
