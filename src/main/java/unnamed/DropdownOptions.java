/*
 * Draws a dropdown's menu items. Each (key, label) pair becomes an item showing its label, and the
 * item's click is a remembered SelectionLambda built from onSelect, the key and the expanded
 * state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DropdownOptions implements Function3 {
    public final List options;
    public final Function1 onSelect;
    public final AppColors colors;
    public final MutableState expanded;

    public DropdownOptions(List options, Function1 onSelect, AppColors colors, MutableState expanded) {
        this.options = options;
        this.onSelect = onSelect;
        this.colors = colors;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // When changed & 17 equals 16 the inputs are reported unchanged, so the composer may skip
        // the whole menu unless bit 1 forces it.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        for (Pair option : (List<Pair>) this.options) {
            Object key = option.getFirst();
            // The non-short-circuit | makes both checks run every time. Each check records a value
            // in the composer's slots, and skipping one would misalign later reads.
            boolean itemChanged = composer.changedInstance(this.onSelect) | composer.changed(key);
            Object click = composer.rememberedValue();
            // Remembered slots are read in order, one per option. The click lambda is rebuilt only
            // when onSelect or the key in that slot changed, or when nothing was remembered yet.
            if (itemChanged || click == ComposerEmptyHolder.empty) {
                click = new SelectionLambda(21, this.onSelect, key, this.expanded);
                composer.updateRememberedValue(click);
            }
            Menus.dropdownItem((String) option.getSecond(), this.colors.text, (kotlin.jvm.functions.Function0) click, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
