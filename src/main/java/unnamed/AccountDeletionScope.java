/*
 * A stateless ViewScope singleton; the private constructor leaves INSTANCE as its only value.
 */
package unnamed;

public final class AccountDeletionScope implements ViewScope {
    public static final AccountDeletionScope INSTANCE = new AccountDeletionScope();

    private AccountDeletionScope() {
    }
}
