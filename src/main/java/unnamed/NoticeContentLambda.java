/*
 * Composable content for a notice, chosen by id. Id 0 draws the text at 14sp in the theme's danger
 * colour. Id 1 draws it at 14sp, passing 0L as the colour. The first argument is ignored, and the
 * second and third are the composer and the changed flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class NoticeContentLambda implements Function3 {
    public final String text;
    public final int id;

    public NoticeContentLambda(String text, int id) {
        this.text = text;
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // When the changed flags show nothing new, the composer may skip straight to the group
        // end. The id switch comes after this check, so an unknown id throws only when the body
        // runs.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.id) {
            case 0:
                AppComponents.drawBodyText(this.text, 14.0F, ((AppColors) composer.consume(AppTheme.themeShapes)).danger, null, composer, 0, 8);
                return Unit.INSTANCE;
            case 1:
                AppComponents.drawBodyText(this.text, 14.0F, 0L, null, composer, 0, 12);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
