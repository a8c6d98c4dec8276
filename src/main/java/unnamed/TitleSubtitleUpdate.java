/*
 * Restart block for a payment row showing a title and a value. It keeps the row's arguments and
 * masks, and draws PaymentUiKt.TitleSubtitleRow again whenever the composer invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleSubtitleUpdate implements Function2 {
    public final String title;
    public final String value;
    public final boolean emphasized;
    public final int changed;
    public final int defaults;

    public TitleSubtitleUpdate(String title, String value, boolean emphasized, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.emphasized = emphasized;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The second argument is ignored. changed | 1 marks the re-run as forced, while defaults
        // passes through unchanged.
        PaymentUiKt.TitleSubtitleRow(title, value, emphasized, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
