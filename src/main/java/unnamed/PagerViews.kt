/*
 * Composable wrapper around Compose's HorizontalPager that accepts nullable arguments. Each null
 * is replaced with a fixed default before the call, so callers that cannot use Kotlin default
 * parameters can still leave values unset.
 */
package unnamed

import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

object PagerViews {
    /** HorizontalPager; a null argument takes the pager's default. */
    @JvmStatic
    @Composable
    fun horizontalPager(
        state: PagerState,
        modifier: Modifier?,
        contentPadding: PaddingValues?,
        pageSize: PageSize?,
        verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?,
        reverseLayout: Boolean,
        key: ((Int) -> Any)?,
        pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?,
        pageContent: @Composable PagerScope.(Int) -> Unit,
    ) {
        // The defaults used are: no modifier, zero padding, each page filling the viewport,
        // centered vertically, the pager's own fling behavior and horizontal nested scroll
        // connection built for this state, and snapping to the page start. A null key keeps
        // HorizontalPager's position-based keys.
        HorizontalPager(
            state = state,
            modifier = modifier ?: Modifier,
            contentPadding = contentPadding ?: PaddingValues(),
            pageSize = pageSize ?: PageSize.Fill,
            verticalAlignment = verticalAlignment ?: Alignment.CenterVertically,
            flingBehavior = flingBehavior ?: PagerDefaults.flingBehavior(state),
            reverseLayout = reverseLayout,
            key = key,
            pageNestedScrollConnection = pageNestedScrollConnection
                ?: PagerDefaults.pageNestedScrollConnection(state, androidx.compose.foundation.gestures.Orientation.Horizontal),
            snapPosition = snapPosition ?: SnapPosition.Start,
            pageContent = pageContent,
        )
    }
}
