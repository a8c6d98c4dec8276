/*
 * One Function0 serves two click handlers, chosen by id. The id decides what first and second must
 * be, and any other id throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final int id;
    public final Object first;
    public final Object second;

    public ClickHandler(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 12:
                ((MutableState) this.second).setValue(((UserSummary) this.first).username);
                return Unit.INSTANCE;
            case 13:
                ((AppServices) this.first).getNavigationEvents().send(new SignInScope((ViewScope) this.second));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown click id " + this.id);
        }
    }
}
