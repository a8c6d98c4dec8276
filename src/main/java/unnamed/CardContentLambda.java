/*
 * A composable three-argument lambda chosen by id. Only the composer argument is used, and any id
 * but 5 throws IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Card bodies shown inside an expanding section; 5 is a FAQ's answer.
 */
public final class CardContentLambda implements Function3 {
    public final int id;
    public final Object value;

    public CardContentLambda(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (this.id) {
            case 5: {
                // For id 5, value must be a Faq, or the cast throws.
                Faq faq = (Faq) this.value;
                // Draws faq.answer at size 14 with padding from Modifiers.paddingEdges; the
                // trailing ints pass straight through to AppComponents.bodyText.
                AppComponents.bodyText(faq.answer, 14.0f, Modifiers.paddingEdges(Modifier.Companion, 0.0f, 8.0f, 0.0f, 5), 0L, composer, 0, 8);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("CardContentLambda " + this.id);
        }
    }
}
