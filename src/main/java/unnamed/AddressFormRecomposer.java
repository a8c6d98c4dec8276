/*
 * Calls StateCodes.AddressForm again with the address, callback and modifier it captured, so the
 * runtime can recompose that form by itself.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AddressFormRecomposer implements Function2 {
    public final Address address;
    public final Function1 onAddressChange;
    public final Modifier modifier;
    public final int changed;

    public AddressFormRecomposer(Address address, Function1 onAddressChange, Modifier modifier, int changed) {
        this.address = address;
        this.onAddressChange = onAddressChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags
        // before the call. The composer comes from the runtime, and the second argument is never
        // read.
        StateCodes.AddressForm(this.address, this.onAddressChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
