/*
 * Runs the action behind a list card tap, chosen by id. Only id 6 exists: it sends a ServiceScope
 * for the tapped item onto the navigation events.
 */
package unnamed;

import kotlin.Unit;

/** A tap on a list card: id 6 opens the service's page. */
public final class ItemAction implements Action0 {
    public final int id;
    public final AppServices services;
    public final Object item;

    public ItemAction(int id, AppServices services, Object item) {
        this.id = id;
        this.services = services;
        this.item = item;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 6:
                // For id 6, item must be a ServiceItem or this cast throws; any other id throws
                // IllegalStateException.
                this.services.getNavigationEvents().send(new ServiceScope(((ServiceItem) this.item).id));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown item action " + this.id);
        }
    }
}
