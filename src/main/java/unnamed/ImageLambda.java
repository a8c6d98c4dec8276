/*
 * A ColumnScope content block chosen by id. Only id 11 exists: it shows the notes of the
 * UpdateInfo held in value as body text at 13.0F, and any other id throws.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageLambda implements Function3 {
    public final int id;
    public final Object value;

    public ImageLambda(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        ColumnScope scope = (ColumnScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // getClass() throws NullPointerException on a null scope, so a null scope fails before
        // anything is drawn.
        scope.getClass();
        switch (this.id) {
            case 11:
                // With changed 17 the body always runs; with 16 it runs only if the composer is
                // not skipping.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    AppComponents.bodyText(((UpdateInfo) this.value).notes, 13.0F, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown lambda id " + this.id);
        }
    }
}
