/*
 * A click handler that writes the tapped report option's value into the shared selection state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SelectOptionAction implements Action0 {
    public final ReportOption option;
    public final MutableState selected;
    public final int id;

    public SelectOptionAction(ReportOption option, MutableState selected, int id) {
        this.option = option;
        this.selected = selected;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        // The option's value is stored, not the option object itself.
        this.selected.setValue(this.option.value);
        return Unit.INSTANCE;
    }
}
