/*
 * A click handler that writes its method id into the shared selection state, so the tapped method
 * becomes the selected one.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SelectMethodAction implements Action0 {
    public final String methodId;
    public final MutableState selected;
    public final int id;

    public SelectMethodAction(String methodId, MutableState selected, int id) {
        this.methodId = methodId;
        this.selected = selected;
        this.id = id;
    }

    @Override
    public final Unit invoke() {
        // Overwrites the previous selection. Tapping the already selected method writes the same
        // value again.
        this.selected.setValue(this.methodId);
        return Unit.INSTANCE;
    }
}
