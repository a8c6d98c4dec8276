/*
 * Parameterless callbacks picked by id. Id 2 first passes second to the Function1 in first, and
 * only then sets the Boolean state to false. Id 11 adds the product in second to the cart through
 * the services in first. Its quantity is read from state when invoked, truncated to an int. Any
 * other id throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Listener2 implements Function0 {
    public final Object first;
    public final Object second;
    public final State state;
    public final int id;

    public Listener2(Object first, Object second, State state, int id) {
        this.first = first;
        this.second = second;
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 2:
                ((Function1) this.first).invoke(this.second);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                ((AppServices) this.first).addToCart((Product) this.second, ((Number) this.state.getValue()).intValue());
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown listener " + this.id);
        }
    }
}
