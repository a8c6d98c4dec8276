/*
 * Lets Java code draw a horizontal pager by forwarding every argument to
 * PagerViews.horizontalPager, including the Composer and change flags.
 */
package unnamed;

import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerUi {
    /**
     * Null is accepted for modifier, padding, page size, alignment, fling behavior, nested scroll
     * connection and snap position. PagerViews puts a default in place of each one.
     */
    public static void horizontalPager(PagerState state, Modifier modifier, PaddingValues contentPadding, PageSize pageSize, Alignment.Vertical verticalAlignment, TargetedFlingBehavior flingBehavior, boolean reverseLayout, Function1 key, NestedScrollConnection pageNestedScrollConnection, SnapPosition snapPosition, Function4 pageContent, Composer composer, int changed) {
        PagerViews.horizontalPager(state, modifier, contentPadding, pageSize, verticalAlignment, flingBehavior, reverseLayout, key, pageNestedScrollConnection, snapPosition, pageContent, composer, changed, 0);
    }
}
