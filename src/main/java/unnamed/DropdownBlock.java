/*
 * Reruns drawDropdown with every argument it captured when Compose restarts the dropdown: label,
 * options, selected value, selection callback, modifier and placeholder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DropdownBlock implements Function2 {
    public final String label;
    /**
     * The options list is stored as given, not copied.
     */
    public final List options;
    public final Object selected;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final String placeholder;
    public final int changed;
    public final int defaults;

    public DropdownBlock(String label, List options, Object selected, Function1 onSelect, Modifier modifier, String placeholder, int changed, int defaults) {
        this.label = label;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // changed | 1 forces the body to run, while defaults keeps marking which optional
        // arguments fell back to their defaults.
        AppComponents.drawDropdown(label, options, selected, onSelect, modifier, placeholder, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
