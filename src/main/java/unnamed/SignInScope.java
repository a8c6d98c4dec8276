/*
 * A sign-in view scope that holds the scope to go to next; the no-argument form leaves it null.
 */
package unnamed;

public final class SignInScope implements ViewScope {
    public final ViewScope next;

    public SignInScope() {
        this(null);
    }

    public SignInScope(ViewScope next) {
        this.next = next;
    }
}
