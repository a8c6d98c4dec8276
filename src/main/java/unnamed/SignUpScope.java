/*
 * A sign-up view scope that holds the scope to go to once sign-up ends.
 */
package unnamed;

public final class SignUpScope implements ViewScope {
    public final ViewScope next;

    public SignUpScope(ViewScope next) {
        this.next = next;
    }
}
