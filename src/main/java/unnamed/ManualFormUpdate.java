/*
 * Recompose callback for the manual payment form. It reruns PaymentUiKt.ManualPaymentForm with the
 * config, the reference and note text, and their change callbacks, all captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class ManualFormUpdate implements Function2 {
    public final PaymentConfig config;
    public final String reference;
    public final Function1 onReferenceChange;
    public final String note;
    public final Function1 onNoteChange;
    public final int changed;
    public final int exit;

    public ManualFormUpdate(PaymentConfig config, String reference, Function1 onReferenceChange, String note, Function1 onNoteChange, int changed, int exit) {
        this.config = config;
        this.reference = reference;
        this.onReferenceChange = onReferenceChange;
        this.note = note;
        this.onNoteChange = onNoteChange;
        this.changed = changed;
        this.exit = exit;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The force argument isn't read; forcing comes from bit 0 set in the changed mask, passed
        // through updateChangedFlags.
        PaymentUiKt.ManualPaymentForm(config, reference, onReferenceChange, note, onNoteChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
