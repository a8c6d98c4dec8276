/*
 * A click callback for picking an entry from a list or menu. Id 20 reports the key, and id 21
 * reports the key and then closes the menu.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionLambda implements Function0 {
    public final int id;
    public final Function1 onSelect;
    public final Object key;
    public final MutableState expanded;

    /**
     * This form leaves expanded null, so it is for id 20. Id 21 needs the four-argument
     * constructor.
     */
    public SelectionLambda(int id, Function1 onSelect, Object key) {
        this(id, onSelect, key, null);
    }

    public SelectionLambda(int id, Function1 onSelect, Object key, MutableState expanded) {
        this.id = id;
        this.onSelect = onSelect;
        this.key = key;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 20:
                this.onSelect.invoke(this.key);
                return Unit.INSTANCE;
            case 21:
                // onSelect runs before the menu state is set to false.
                this.onSelect.invoke(this.key);
                this.expanded.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Any id other than 20 or 21 fails at click time.
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
