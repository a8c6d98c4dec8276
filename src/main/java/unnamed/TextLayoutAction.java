/*
 * Calls AppComponents.drawLogo again with the width, height and flags captured at construction
 * whenever the composer invokes it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLayoutAction implements Function2 {
    public final float width;
    public final float height;
    public final int changedFlags;
    public final int defaultFlags;

    public TextLayoutAction(float f, float f2, int i, int i2) {
        this.width = f;
        this.height = f2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored changed flags before ComposerUtils.updateChangedFlags
        // converts them.
        int p = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        AppComponents.drawLogo(this.width, this.height, composer, p, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
