/*
 * A composable content block chosen by id. Id 19 wraps the Function2 held in second inside
 * MaterialTheme, using the ColorScheme held in first, and other ids throw.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedContent implements Function2 {
    public final int id;
    public final Object first;
    public final Object second;

    public IndexedContent(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        switch (this.id) {
            case 19:
                // With changed 0 the theme is always composed; with 2 it is composed only if the
                // composer is not skipping.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    MaterialThemeKt.MaterialTheme((ColorScheme) this.first, null, null, (Function2) this.second, composer, 0, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown content id " + this.id);
        }
    }
}
