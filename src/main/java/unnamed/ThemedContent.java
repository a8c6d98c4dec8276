/*
 * Content block for a slot that takes a scope; it draws AccountCards.AccessSteps with the stored
 * theme and ignores the scope argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ThemedContent implements Function3 {
    public final AppColors theme;
    public final int id;

    public ThemedContent(AppColors theme, int id) {
        this.theme = theme;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        // Flags of 16 (0x10 set, low bit clear) let the composer skip; any other value, such as
        // 17, runs the body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            AccountCards.AccessSteps(this.theme, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
