/*
 * Wraps an AccessCard call with a fixed view model and variant as a three-argument composable
 * lambda; the scope argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AccessCardContent implements Function3 {
    public final AppServices viewModel;
    public final int variant;

    public AccessCardContent(AppServices viewModel, int variant) {
        this.viewModel = viewModel;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        // When shouldExecute declines, skipToGroupEnd keeps the card's earlier output instead of
        // drawing it again.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            AccountCards.AccessCard(this.viewModel, this.variant, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
