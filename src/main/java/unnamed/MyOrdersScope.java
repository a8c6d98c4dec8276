/*
 * Singleton ViewScope value sent as a navigation target; INSTANCE is its only instance.
 */
package unnamed;

public final class MyOrdersScope implements ViewScope {
    public static final MyOrdersScope INSTANCE = new MyOrdersScope();

    private MyOrdersScope() {
    }
}
