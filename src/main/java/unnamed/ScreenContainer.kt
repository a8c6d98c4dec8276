/*
 * The shared page layout that screens put their sections in, coloured from the theme's current
 * palette. It has two modes: a top-aligned scrolling column, or a column centred in a full-height
 * box.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The page every screen draws in: the palette's background, 16 dp padding and 14 dp between
 * sections. A page from the top starts its content at the top; otherwise the content is centred
 * while it fits. Either scrolls when its content is taller than the screen.
 */
@Composable
fun ScreenContainer(fromTop: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    // The theme local is cast to AppColors, so a provider of any other type makes this throw a
    // ClassCastException.
    val colors = AppTheme.themeShapes.current as AppColors
    // Colours are stored as Long values and are reinterpreted as the packed ULong that Color
    // expects.
    val page = Modifier.fillMaxSize().background(Color(colors.background.toULong()))
    if (fromTop) {
        // Scrolling is applied before the padding, so the padding scrolls with the content instead
        // of staying fixed at the edges.
        Column(page.verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(14.dp), content = content)
        return
    }
    // BoxWithConstraints supplies maxHeight, the visible height, which the centred column needs.
    BoxWithConstraints(page) {
        // heightIn(min = maxHeight) makes the column at least one screen tall, which gives
        // CenterVertically room to centre short content. Taller content grows the column, and then
        // the scroll takes over.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()).heightIn(min = maxHeight).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
            content = content,
        )
    }
}
