/*
 * Two layout wrappers for screens. ScreenFrame hands its body a FrameScope that joins the outer
 * box's scope and the inner column's scope, so the body's children land in a padded column that
 * scrolls by default. PagerLayout forwards every argument to HorizontalPager under the matching
 * name, so callers must supply each setting because none has a default.
 */
package unnamed

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp

/** A screen frame's content scope: the screen's box, and the column its content is laid out in. */
internal class FrameScope(box: BoxScope, column: ColumnScope) : BoxScope by box, ColumnScope by column

/**
 * The frame every full screen is drawn in: the body's parts stack in a padded column, scrolling
 * unless told otherwise; the body gets the frame's box, and the column, as its scope.
 */
@Composable
fun ScreenFrame(scrollable: Boolean = true, content: @Composable BoxScope.() -> Unit) {
    // The outer box fills the screen and is the BoxScope handed to the body. The column inside it
    // is where the body's children are placed.
    Box(Modifier.fillMaxSize()) {
        // Without scrolling the column still fills the screen, but content taller than the screen
        // cannot be scrolled into view.
        val modifier = if (scrollable) Modifier.fillMaxSize().verticalScroll(rememberScrollState()) else Modifier.fillMaxSize()
        // The padding comes after verticalScroll, so it scrolls with the content. Consecutive
        // parts are spaced 16 dp apart.
        Column(modifier.padding(horizontal = 16.dp, vertical = 20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // this@Box and this are the two scopes that FrameScope joins. The content is typed
            // with a BoxScope receiver, and a FrameScope satisfies it.
            FrameScope(this@Box, this).content()
        }
    }
}

/**
 * Every setting must be passed, and each goes to the HorizontalPager parameter of the same
 * meaning. The one renamed argument is nestedScrollConnection, which becomes
 * pageNestedScrollConnection.
 */
@Composable
fun PagerLayout(
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    flingBehavior: TargetedFlingBehavior,
    userScrollEnabled: Boolean,
    overscrollEffect: OverscrollEffect?,
    pageSize: PageSize,
    nestedScrollConnection: NestedScrollConnection,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapPosition,
    pageContent: @Composable PagerScope.(page: Int) -> Unit,
) {
    HorizontalPager(
        state = state,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        pageNestedScrollConnection = nestedScrollConnection,
        snapPosition = snapPosition,
        overscrollEffect = overscrollEffect,
        pageContent = pageContent,
    )
}
