package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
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
 * sections. A scrolling page starts at the top; a fixed one centres its content.
 */
@Composable
fun ScreenContainer(scrollable: Boolean = true, content: @Composable ColumnScope.() -> Unit) {
    val colors = AppTheme.themeShapes.current as AppColors
    val page = Modifier.fillMaxSize().background(Color(colors.background.toULong()))
    Column(
        modifier = (if (scrollable) page.verticalScroll(rememberScrollState()) else page).padding(16.dp),
        verticalArrangement = if (scrollable) Arrangement.spacedBy(14.dp) else Arrangement.spacedBy(14.dp, Alignment.CenterVertically),
        content = content,
    )
}
