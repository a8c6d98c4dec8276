/*
 * A callback with two modes chosen by index. Mode 0 wraps an Action0 into a PlatformModifier whose
 * second callback is a mode-1 instance sharing the same density and output state. Mode 1 rounds a
 * dp size to pixels and stores it in that state.
 */
package unnamed;

import android.os.Build;

public final class StateUpdateAction implements OnValueChange {
    public final int index;
    public final ContentPainter density;
    public final MutableState outputState;

    public StateUpdateAction(ContentPainter density, MutableState outputState, int index) {
        this.index = index;
        this.density = density;
        this.outputState = outputState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0: {
                Action0 action0 = (Action0) obj;
                ActionWrapper actionWrapper = new ActionWrapper(10, action0);
                StateUpdateAction stateUpdateAction = new StateUpdateAction(this.density, this.outputState, 1);
                ModifierKey modifierKey = ModifierDefaults.defaultKey;
                // Only API level 28 gets PlatformVariant.API_28; every other level gets DEFAULT.
                PlatformVariant variant = Build.VERSION.SDK_INT == 28 ? PlatformVariant.API_28 : PlatformVariant.DEFAULT;
                return new PlatformModifier(actionWrapper, stateUpdateAction, variant);
            }
            default: {
                long j = ((PackedDpSize) obj).packed;
                ContentPainter contentPainter = this.density;
                int width = contentPainter.roundToPx(PackedDpSize.width(j));
                // width in the high 32 bits, height in the low 32 bits
                long size = contentPainter.roundToPx(PackedDpSize.height(j)) & 0xffffffffL | (long) width << 32;
                // Masking the height to 32 bits stops a negative int from sign-extending over the
                // width. Example: 100 × 50 px packs to (100 << 32) | 50.
                this.outputState.setValue(new PackedIntSize(size));
                return Unit.INSTANCE;
            }
        }
    }
}
