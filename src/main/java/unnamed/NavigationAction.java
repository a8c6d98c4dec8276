/*
 * Sends a fixed navigation target for ids 23, 24, 27 and 28 on the services' navigation channel;
 * any other id throws IllegalStateException on invoke.
 */
package unnamed;

import kotlin.Unit;

/** Buttons on the about and account-deletion cards that open another screen; id picks the button. */
public final class NavigationAction implements Action0 {
    public final AppServices services;
    public final int id;

    public NavigationAction(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        ViewScope target;
        switch (this.id) {
            case 23:
                target = ContactScope.INSTANCE;
                break;
            case 24:
                target = ServicesScope.INSTANCE;
                break;
            case 27:
                target = AccountDeletionScope.INSTANCE;
                break;
            case 28:
                // Id 28 goes through Routes.pageFor with the account-deletion path, while id 27
                // uses the AccountDeletionScope singleton directly.
                target = Routes.pageFor("/account-deletion");
                break;
            default:
                throw new IllegalStateException("Unknown navigation " + this.id);
        }
        // A target is sent only after one is chosen, so an unknown id sends nothing.
        this.services.getNavigationEvents().send(target);
        return Unit.INSTANCE;
    }
}
