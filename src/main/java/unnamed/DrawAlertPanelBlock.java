/*
 * Holds an alert panel's arguments so Compose can rerun drawAlertPanel with the same visibility
 * and callbacks when the panel's scope is invalidated.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawAlertPanelBlock implements Function2 {
    public final boolean visible;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changed;

    public DrawAlertPanelBlock(boolean visible, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The incoming flags in obj2 go unused; the captured changed value, with bit 1 set to
        // force execution, is passed instead.
        AppComponents.drawAlertPanel(visible, onConfirm, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
