/*
 * A composable content lambda that draws one FeatureCard from its captured theme, title and
 * description.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FeatureCardContent implements Function3 {
    public final AppColors theme;
    public final String title;
    public final String description;
    public final int id;

    public FeatureCardContent(AppColors theme, String title, String description, int id) {
        this.theme = theme;
        this.title = title;
        this.description = description;
        this.id = id;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        // The composer may skip only when (changed & 0x11) is 16. Changed 0x10 allows a skip,
        // while 0x11 or 0 draws the card.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            AccountCards.FeatureCard(this.theme, this.title, this.description, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
