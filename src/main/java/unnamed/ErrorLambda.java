/*
 * Composes an error message in the theme's text colour and skips when Compose reports that nothing
 * changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorLambda implements Function2 {
    public final AppColors colors;
    public final String message;

    public ErrorLambda(AppColors colors, String message) {
        this.colors = colors;
        this.message = message;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = (Integer) p2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Only the message and colors.text carry values; every other argument is a null or
            // zero placeholder.
            TextDisplay.drawText(this.message, null, this.colors.text, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFA);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
