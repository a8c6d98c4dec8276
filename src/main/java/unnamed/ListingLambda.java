/*
 * Composable content lambda for a column that draws a profile card. It passes on the profile,
 * services, follow flag, colours and follow state, all fixed when the lambda is built. The column
 * scope is only null-checked, never otherwise used.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ListingLambda implements Function3 {
    public final Listing profile;
    public final AppServices services;
    public final boolean followed;
    public final AppColors colors;
    public final MutableState followState;

    public ListingLambda(Listing profile, AppServices services, boolean followed, AppColors colors, MutableState followState) {
        this.profile = profile;
        this.services = services;
        this.followed = followed;
        this.colors = colors;
        this.followState = followState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Calling getClass throws NullPointerException if the column passes a null scope.
        scope.getClass();
        // The card is re-emitted unless the mask allows skipping; when skipped, the previous
        // output stays in place.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            ProfileCardKt.ProfileCard(this.profile, this.services, this.followed, this.colors, this.followState, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
