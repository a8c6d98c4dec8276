/*
 * Shared start and top arrangements, read once from Arrangement for callers that need them as
 * constants.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

public final class ArrangementPresets {
    public static final Arrangement.Horizontal rowStart = Arrangement.INSTANCE.getStart();

    public static final Arrangement.Vertical columnTop = Arrangement.INSTANCE.getTop();
}
