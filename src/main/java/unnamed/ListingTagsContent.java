/*
 * Wraps ListingViews.tags as a three-argument composable lambda that ignores its scope and draws
 * the chips of the listing given at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** The flow row content of a listing: its tags. */
public final class ListingTagsContent implements Function3 {
    public final Item listing;

    public ListingTagsContent(Item listing) {
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When execution isn't needed, the composer skips the group and keeps the chips from the
        // last composition.
        if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            ListingViews.tags(this.listing, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
