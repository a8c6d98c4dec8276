/*
 * A plain value copied from a BlockedUser; of is the only mapping into it.
 */
package unnamed;

/** One row of the blocked accounts list: the account's id, the name it shows and its @username (null when it has none). */
public final class AccountEntry {
    public final String id;
    public final String displayName;
    public final String username;

    public AccountEntry(String id, String displayName, String username) {
        this.id = id;
        this.displayName = displayName;
        this.username = username;
    }

    /**
     * BlockedUser's name becomes displayName; id and username pass through as they are, nulls
     * included.
     */
    public static AccountEntry of(BlockedUser user) {
        return new AccountEntry(user.id, user.name, user.username);
    }
}
