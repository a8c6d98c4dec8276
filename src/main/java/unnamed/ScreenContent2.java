/*
 * Holds several small composable bodies in one three-argument lambda class, with kind choosing
 * which one runs. Most branches draw a fixed empty-state or status message through AppComponents
 * text helpers. Each branch first decides from the packed int flags whether to emit. If not, it
 * calls skipToGroupEnd so the composer reuses what it emitted before. Every branch returns
 * Unit.INSTANCE. Only kind 6 reads its first argument, casting it to ItemState.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ScreenContent2 implements Function3 {
    public final int kind;

    public ScreenContent2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object intValue) {
        Unit unit = Unit.INSTANCE;
        boolean execute;
        switch (this.kind) {
            case 0:
                // Execution is skipped only when bit 4 is set and bit 0 is clear: 16 & 17 is 16,
                // so it may skip, while 17 & 17 is 17, so it runs. Bit 0 is also passed on to
                // shouldExecute as the second argument.
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer = (Composer) composerArg;
                if (composer.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    AppComponents.bodyText("Restoring session...", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer).skipToGroupEnd();
                }
                return unit;
            case 1:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer2 = (Composer) composerArg;
                if (composer2.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    AppComponents.bodyText("No posts yet. Start the first conversation.", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer2).skipToGroupEnd();
                }
                return unit;
            case 2:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer3 = (Composer) composerArg;
                if (composer3.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    AppComponents.bodyText("Nothing listed yet. Be the first to sell some gear.", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer3).skipToGroupEnd();
                }
                return unit;
            case 3:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer4 = (Composer) composerArg;
                if (composer4.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    AppComponents.bodyText("No listings yet.", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer4).skipToGroupEnd();
                }
                return unit;
            case 4:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer5 = (Composer) composerArg;
                if (composer5.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    // This is the one branch that emits a heading above its body text.
                    AppComponents.heading("No conversations yet", 18, 0L, (Composer) composerArg, 54);
                    AppComponents.bodyText("Message a seller from a listing, or start a conversation with anyone by their @username.", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer5).skipToGroupEnd();
                }
                return unit;
            case 5:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer6 = (Composer) composerArg;
                if (composer6.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    // Unlike the other message branches, this one passes a 24-unit all-round
                    // padding modifier instead of null. The trailing flag arguments therefore
                    // differ (438 and 8 rather than 54 and 12).
                    AppComponents.bodyText("No messages yet. Say hello 👋", 14.0f, Modifiers.paddingAll(Arrangements.base, 24.0f), 0L, (Composer) composerArg, 438, 8);
                } else {
                    (composer6).skipToGroupEnd();
                }
                return unit;
            case 6:
                int changed;
                ItemState itemState = (ItemState) scope;
                Composer composer7 = (Composer) composerArg;
                // When bits 1 and 2 of the incoming flags are both clear, the composer is asked
                // whether itemState changed. The answer is folded in as 4 if it changed and 2 if
                // not; otherwise the caller's flags are used as they are.
                if ((((Number) intValue).intValue() & 6) == 0) {
                    changed = (composer7.changed(itemState) ? 4 : 2) | ((Number) intValue).intValue();
                } else {
                    changed = ((Number) intValue).intValue();
                }
                // The mask here is 19, not 17, so the extra bit from above counts. Input 16 with
                // an unchanged item gives 18, and 18 & 19 is 18, so it skips. A changed item gives
                // 20, and 20 & 19 is 16, so it runs.
                execute = (changed & 19) != 18;
                if (composer7.shouldExecute(execute, changed & 1)) {
                    // Draws a full-width box of fixed height with a rectangular background in the
                    // item's color, padded first by iconSpacing.
                    ThemeCompose.box(CoroutineUtils.background(Listener.height(Listener.fillMaxWidth(Modifiers.padding(Arrangements.base, 0.0f, SpacingTokens.iconSpacing, 1), 1.0f), SpacingTokens.borderWidth), itemState.color, Modifiers.rectangleShape), (Composer) composerArg, 0);
                } else {
                    (composer7).skipToGroupEnd();
                }
                return unit;
            case 7:
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer8 = (Composer) composerArg;
                if (composer8.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    // Emits four elements in order: section label, heading, body paragraph, then
                    // an accent-colored divider.
                    AppComponents.sectionLabel("Our Mission", 0L, null, (Composer) composerArg, 6);
                    AppComponents.heading("Serving Our Nation Through Innovation", 22, 0L, (Composer) composerArg, 54);
                    AppComponents.bodyText("Our ultimate goal is to serve our motherland, India, by developing cutting-edge UAV and UAS solutions for defense applications. We believe in the power of indigenous technology to strengthen our nation and enhance security capabilities.", 14.0f, null, 0L, (Composer) composerArg, 48, 12);
                    AppComponents.divider(null, 0.0f, 0.0f, CoroutineUtils.accentColor, (Composer) composerArg, 3072, 7);
                } else {
                    (composer8).skipToGroupEnd();
                }
                return unit;
            default:
                // Any kind other than 0 through 7 lands here, so an unexpected kind still renders
                // this message rather than failing.
                execute = (((Number) intValue).intValue() & 17) != 16;
                Composer composer9 = (Composer) composerArg;
                if (composer9.shouldExecute(execute, ((Number) intValue).intValue() & 1)) {
                    AppComponents.bodyText("No FAQs yet. Ask us anything from Contact.", 14.0f, null, 0L, (Composer) composerArg, 54, 12);
                } else {
                    (composer9).skipToGroupEnd();
                }
                return unit;
        }
    }
}
