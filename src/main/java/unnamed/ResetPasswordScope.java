/*
 * A single shared ViewScope instance; the private constructor keeps INSTANCE the only one.
 */
package unnamed;

public final class ResetPasswordScope implements ViewScope {
    public static final ResetPasswordScope INSTANCE = new ResetPasswordScope();

    private ResetPasswordScope() {
    }
}
