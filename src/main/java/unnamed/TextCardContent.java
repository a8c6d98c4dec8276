/*
 * Draws a card's content as a composable lambda: the title at size 18, colored by variant, then
 * the body at 13.5. When the composer reports nothing to do, the whole group is skipped.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A card's title and body text; variant 1 is a "What We Do" card, variant 2 a value card with an accent title. */
public final class TextCardContent implements Function3 {
    public final AppColors colors;
    public final String title;
    public final String body;
    public final int variant;

    public TextCardContent(AppColors colors, String title, String body, int variant) {
        this.colors = colors;
        this.title = title;
        this.body = body;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        // Under mask 17, the flags reading exactly 16 means unchanged and not forced. Any other
        // reading executes, and the low bit goes on as the forcing flag.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // Variant 2 takes the accent color; every other variant, including 1, takes the plain
            // text color.
            long titleColor = this.variant == 2 ? this.colors.accent : this.colors.text;
            TextStyle titleStyle = TextStyles.withSize(18, 6);
            TextViews.text(this.title, null, titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            // The body always uses the same size and flags, whatever the variant.
            AppComponents.drawStyledText(this.body, 13.5f, null, 0L, composer, 48, 12);
        } else {
            // Skipping keeps the slot table in step with the group the body would have written.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
