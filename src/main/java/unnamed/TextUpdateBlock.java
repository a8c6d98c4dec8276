/*
 * A restart block for two notice composables. It keeps the text and changed mask it was built
 * with. Each time the composer invokes it, it draws again the composable its id selects.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextUpdateBlock implements Function2 {
    public final int changed;
    public final int id;
    public final String text;

    public TextUpdateBlock(int changed, int id, String text) {
        this.changed = changed;
        this.id = id;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.id) {
            case 4:
                // Setting the lowest bit of changed makes the re-run count as forced;
                // ThemedContent passes this same bit to shouldExecute.
                AppComponents.drawDangerNotice(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                AppComponents.drawNotice(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown block id " + this.id);
        }
    }
}
