/*
 * Chip content for account cards, chosen by id: 0 draws the captured user's role chips, and any
 * other id draws the audience chips.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class UserContent implements Function3 {
    public final int id;
    public final UserProfile user;

    public UserContent(int id, UserProfile user) {
        this.id = id;
        this.user = user;
    }

    @Override
    public final Object invoke(Object scope, Object composerObject, Object flags) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) flags;
        // Compose's skip check: when nothing has changed and skipping is allowed, skipToGroupEnd
        // keeps the chips drawn last time.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            switch (this.id) {
                case 0:
                    // Id 0 needs a non-null user.
                    AccountCards.RoleChips(this.user.roles, composer, 0);
                    break;
                default:
                    AccountCards.AudienceChips(composer, 0);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
