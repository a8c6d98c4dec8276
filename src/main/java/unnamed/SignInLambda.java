/*
 * A no-argument action that, for case id 2, sends a new sign-in scope with no next scope on the
 * navigation events; the other fields are only stored.
 */
package unnamed;

import kotlin.Unit;

public final class SignInLambda implements Action0 {
    public final AppServices services;
    public final String packageId;
    public final int id;

    public SignInLambda(AppServices services, String packageId, int id) {
        this.services = services;
        this.packageId = packageId;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 2:
                this.services.getNavigationEvents().send(new SignInScope());
                return Unit.INSTANCE;
            default:
                // Only id 2 is handled, so any other id fails when invoked, not when the object is
                // built.
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
