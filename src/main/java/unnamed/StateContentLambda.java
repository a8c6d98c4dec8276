/*
 * Composable content that draws one selectable chip per quick amount, marks the chip whose
 * whole-number text equals the state's trimmed text, and gives each chip a SelectMethodAction
 * carrying that text.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StateContentLambda implements Function3 {
    public static final double[] QUICK_AMOUNTS = {500.0, 1000.0, 2000.0, 5000.0};

    public final MutableState state;
    public final int id;

    public StateContentLambda(MutableState state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Going by Compose's changed bits, drawing is skipped and the earlier output kept unless
        // the call is forced or its inputs may have changed.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            for (double amount : QUICK_AMOUNTS) {
                // Amounts become whole-number text: 500.0 gives "500", so a state of " 500 "
                // selects that chip but "500.0" selects none.
                String value = String.valueOf((long) amount);
                boolean selected = value.equals(((String) this.state.getValue()).trim());
                AppComponents.drawSelectableChip(Formats.formatAmount(amount), selected, new SelectMethodAction(value, this.state, 1), composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
