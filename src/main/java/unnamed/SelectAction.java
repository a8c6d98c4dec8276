/*
 * A click handler that stores two untyped values and casts them according to its id when it runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

/** Picks an item: 5 opens the booking of a service package, 9 selects a shop category. */
public final class SelectAction implements Action0 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * The meaning of first and second depends on the id. For 5 they are the services and the
     * package; for 9 they are the category and the state it sets. Wrong types fail only when the
     * handler is clicked.
     */
    public SelectAction(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Unit invoke() {
        switch (this.id) {
            case 5:
                ((AppServices) this.first).getNavigationEvents().send(new BookingScope(((ServicePackage) this.second).id));
                break;
            case 9:
                ((MutableState) this.second).setValue(((Category) this.first).id);
                break;
            default:
                // Any id other than 5 or 9 fails at click time.
                throw new IllegalStateException("Unknown action id " + this.id);
        }
        return Unit.INSTANCE;
    }
}
