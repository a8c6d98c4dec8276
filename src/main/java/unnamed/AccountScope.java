/*
 * A stateless ViewScope singleton, used as the default destination after an e-mail code sign-in;
 * INSTANCE is its only value.
 */
package unnamed;

public final class AccountScope implements ViewScope {
    public static final AccountScope INSTANCE = new AccountScope();

    private AccountScope() {
    }
}
