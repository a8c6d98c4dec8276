/*
 * Navigation action with two modes, picked by the constructor. Built from an EventChannel, it
 * sends one of the public pages. Built from AppServices, it handles cart, contact and back ids,
 * taking events from the services' navigation channel. Unknown ids throw IllegalStateException
 * when invoked, not when built.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final EventChannel events;
    public final int id;
    public final AppServices services;

    public NavigateAction(EventChannel events, int id) {
        this.events = events;
        this.id = id;
        this.services = null;
    }

    public NavigateAction(AppServices services, int id) {
        this.events = services.getNavigationEvents();
        this.id = id;
        this.services = services;
    }

    @Override
    public final Object invoke() {
        // The mode, not the id, picks the table. Id 9 opens the shop when built from a channel but
        // the cart when built from services. Id 10 sends the services list in one mode and the
        // contact page in the other.
        if (this.services != null) {
            return this.invokeOnServices();
        }
        switch (this.id) {
            case 4:
                this.events.send(ContactScope.INSTANCE);
                break;
            case 5:
                this.events.send(DefenseScope.INSTANCE);
                break;
            case 6:
                this.events.send(AboutScope.INSTANCE);
                break;
            case 7:
                this.events.send(new ServiceScope("fpv-repair"));
                break;
            case 8:
            case 10:
                this.events.send(ServicesScope.INSTANCE);
                break;
            case 9:
            case 11:
                this.events.send(new ShopScope());
                break;
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        return Unit.INSTANCE;
    }

    private Object invokeOnServices() {
        switch (this.id) {
            case 9:
                this.events.send(CartScope.INSTANCE);
                break;
            case 10:
                this.events.send(ContactScope.INSTANCE);
                break;
            case 12: {
                List stack = this.services.getBackStack();
                // Back removes only the top entry and never the last one, so a stack holding a
                // single screen is left unchanged.
                if (stack.size() > 1) {
                    stack.remove(stack.size() - 1);
                }
                break;
            }
            default:
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        return Unit.INSTANCE;
    }
}
