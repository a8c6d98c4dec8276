/*
 * Maps a drawer entry id to a navigation target and sends it on the app's navigation event channel
 * when invoked. Each id either builds a fresh scope or picks a singleton, and the admin entry goes
 * through Routes.pageFor with a path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Drawer entries that open the app's own screens; id picks the entry. */
public final class NavAction implements Function0<Unit> {
    public final AppServices services;
    public final int id;

    public NavAction(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        ViewScope target;
        // Ids 19 to 28 have fixed targets. Any other id, including negative ones, falls through to
        // the contact screen rather than throwing.
        switch (this.id) {
            case 19:
                target = Routes.pageFor("/admin");
                break;
            case 20:
                target = new ServiceScope("fpv-repair");
                break;
            case 21:
                target = DefenseScope.INSTANCE;
                break;
            case 22:
                target = new ShopScope();
                break;
            case 23:
                target = CartScope.INSTANCE;
                break;
            case 24:
                target = MyOrdersScope.INSTANCE;
                break;
            case 25:
                target = WalletScope.INSTANCE;
                break;
            case 26:
                target = new ForumScope();
                break;
            case 27:
                target = AboutScope.INSTANCE;
                break;
            case 28:
                target = FaqScope.INSTANCE;
                break;
            default:
                target = ContactScope.INSTANCE;
                break;
        }
        // Nothing is sent until invoke runs, so building the action has no effect.
        this.services.getNavigationEvents().send(target);
        return Unit.INSTANCE;
    }
}
