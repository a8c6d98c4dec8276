/*
 * Content for a service detail card, which Compose runs with a scope, a composer and change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A service detail card's content: 3 the mapping quote, 4 the note that no packages are listed. */
public final class ViewModelContent implements Function3 {
    public final AppServices viewModel;
    public final int id;

    public ViewModelContent(AppServices viewModel, int id) {
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        // When the flags show no change and skipping is allowed, skipToGroupEnd keeps the output
        // from last time.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (this.id == 3) {
                ShopCards.mappingQuote(this.viewModel, composer, 0);
            } else {
                // Every id other than 3 lands here, not just 4.
                ShopCards.noPackages(this.viewModel, composer, 0);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
