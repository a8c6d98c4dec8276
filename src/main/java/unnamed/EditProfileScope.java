/*
 * A stateless ViewScope singleton; the private constructor keeps it unique.
 */
package unnamed;

public final class EditProfileScope implements ViewScope {
    public static final EditProfileScope INSTANCE = new EditProfileScope();

    private EditProfileScope() {
    }
}
