/*
 * Stateless singleton ViewScope: the private constructor leaves INSTANCE as its only instance.
 */
package unnamed;

public final class ContactScope implements ViewScope {
    public static final ContactScope INSTANCE = new ContactScope();

    private ContactScope() {
    }
}
