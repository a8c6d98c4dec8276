/*
 * Sends a navigation target, chosen by id, onto the app's navigation events when a drawer entry is
 * tapped. Most entries turn a site path into a page through Routes.pageFor. Notifications, app
 * updates and the services list use fixed scope objects, and single service pages are built from a
 * slug.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drawer entries that open the admin pages, the service pages and the app and legal pages; id
 * picks the entry.
 */
public final class MenuAction implements Function0<Unit> {
    public final AppServices services;
    public final int id;

    public MenuAction(AppServices services, int id) {
        this.services = services;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        ViewScope target;
        switch (this.id) {
            case 0:
                // Id 0 reaches the admin notifications page through the path router, while id 1
                // uses the notifications scope directly.
                target = Routes.pageFor("/admin/notifications");
                break;
            case 1:
                target = NotificationsScope.INSTANCE;
                break;
            case 2:
                target = AppUpdatesScope.INSTANCE;
                break;
            case 3:
                target = Routes.pageFor("/");
                break;
            case 4:
                target = Routes.pageFor("/terms");
                break;
            case 5:
                target = Routes.pageFor("/privacy");
                break;
            case 6:
                target = Routes.pageFor("/shipping-policy");
                break;
            case 7:
                target = Routes.pageFor("/wrc-policies");
                break;
            case 8:
                target = Routes.pageFor("/admin/shop");
                break;
            case 9:
                target = Routes.pageFor("/admin/users");
                break;
            case 10:
                target = Routes.pageFor("/admin/releases");
                break;
            case 11:
                target = Routes.pageFor("/admin/mail");
                break;
            case 12:
                target = ServicesScope.INSTANCE;
                break;
            // Ids 13 and 14 and the fallback each build a new ServiceScope from a fixed slug.
            case 13:
                target = new ServiceScope("aerial-photography");
                break;
            case 14:
                target = new ServiceScope("events");
                break;
            // Every id outside 0 to 14, including negative ones, opens the mapping service page
            // instead of failing.
            default:
                target = new ServiceScope("mapping");
                break;
        }
        // Exactly one target is sent per call, after the switch has picked it.
        this.services.getNavigationEvents().send(target);
        return Unit.INSTANCE;
    }
}
