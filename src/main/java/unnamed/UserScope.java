/*
 * A navigation target that names a user by username.
 */
package unnamed;

public final class UserScope implements ViewScope {
    public final String username;

    public UserScope(String username) {
        this.username = username;
    }
}
