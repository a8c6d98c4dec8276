/*
 * Replays a badge draw with the text, the two packed colours and the size it captured, for when
 * Compose restarts the badge's scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawBadgeBlock implements Function2 {
    public final String text;
    public final long dotColor;
    public final long textColor;
    public final float size;
    public final int changed;
    /**
     * defaults is passed on unchanged because it records which optional parameters took their
     * default values, not what changed.
     */
    public final int defaults;

    public DrawBadgeBlock(String text, long dotColor, long textColor, float size, int changed, int defaults) {
        this.text = text;
        this.dotColor = dotColor;
        this.textColor = textColor;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        AppComponents.drawBadge(text, dotColor, textColor, size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
