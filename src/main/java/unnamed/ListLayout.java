/*
 * Forwards every pager setting and the page content lambda unchanged to
 * ScreenFramesKt.PagerLayout, within the caller's composition.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import kotlin.jvm.functions.Function4;

public final class ListLayout {
    public static void layout(Modifier modifier, PagerState state, PaddingValues contentPadding, TargetedFlingBehavior flingBehavior,
            boolean userScrollEnabled, OverscrollEffect overscrollEffect, PageSize pageSize, NestedScrollConnection nestedScrollConnection,
            Alignment.Vertical verticalAlignment, SnapPosition snapPosition, Function4 pageContent, Composer composer, int changed, int changed1) {
        // The caller's changed and changed1 masks are not passed on; 0 is given for both trailing
        // ints instead.
        ScreenFramesKt.PagerLayout(modifier, state, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect, pageSize,
                nestedScrollConnection, verticalAlignment, snapPosition, pageContent, composer, 0, 0);
    }
}
