/*
 * Recompose callback for the app logo. When Compose replays this scope, it calls
 * AppComponents.drawAppLogo again with the captured size, corner radius, change mask and defaults.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoBlock implements Function2 {
    public final float size;
    public final float cornerRadius;
    public final int changed;
    public final int defaults;

    public LogoBlock(float size, float cornerRadius, int changed, int defaults) {
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing 1 sets the force bit, and updateChangedFlags derives the mask for the replayed
        // call, so the logo is drawn again rather than skipped.
        AppComponents.drawAppLogo(size, cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
