/*
 * The wallet page as a single shared navigation target.
 */
package unnamed;

public final class WalletScope implements ViewScope {
    public static final WalletScope INSTANCE = new WalletScope();

    private WalletScope() {
    }
}
