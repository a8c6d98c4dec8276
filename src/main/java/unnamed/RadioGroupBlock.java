/*
 * Holds the arguments of one segmented-control call, so the call can be replayed later. When
 * invoked with a Composer, it draws AppComponents.drawSegmentedControl again with the same
 * captured options, selection, callback, modifier and flags. Its shape, a Function2 taking the
 * composer, matches what a restart scope's updateScope accepts.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RadioGroupBlock implements Function2 {
    public final List options;
    public final Boolean selected;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final boolean fillWidth;
    public final boolean enabled;
    public final int changed;

    public RadioGroupBlock(List options, Boolean selected, Function1 onSelect, Modifier modifier, boolean fillWidth, boolean enabled, int changed) {
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.fillWidth = fillWidth;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The captured changed flags, with the lowest bit set, go through Compose's
        // updateChangedFlags before the redraw.
        AppComponents.drawSegmentedControl(options, selected, onSelect, modifier, fillWidth, enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
