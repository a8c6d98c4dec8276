/*
 * Adapts ListingViews.card to a three-argument composable lambda; the scope argument is ignored,
 * and the listing, colours and kind are fixed at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A listing card's body: kind 0 the description, 1 the seller. */
public final class ListingCardContent implements Function3 {
    public final Item listing;
    public final AppColors colors;
    public final int kind;

    public ListingCardContent(Item listing, AppColors colors, int kind) {
        this.listing = listing;
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // shouldExecute decides from the change mask and its bit 0 whether the body must run; if
        // not, the composer skips the whole group and keeps the card it emitted last.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            // Passing 0 as changed makes card treat all its arguments as uncertain and compare
            // them itself.
            ListingViews.card(this.listing, this.colors, this.kind, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
