/*
 * Turns the current theme's AppColors into Compose Color values and offers small text and
 * progress-bar composables built on them. Every palette property decodes its packed Long again on
 * each read. LocalAppColors.current builds a fresh AppPalette from AppTheme.themeShapes.current on
 * each read, so nothing is cached between calls.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app palette ([AppTheme.themeShapes]) as Compose colours, for composables written against Compose directly. */
class AppPalette(val colors: AppColors) {
    /**
     * Each Long holds the packed bits that Compose's Color constructor takes, so toULong passes
     * them through unchanged.
     */
    val background: Color get() = Color(colors.background.toULong())
    val text: Color get() = Color(colors.text.toULong())
    val textMuted: Color get() = Color(colors.textMuted.toULong())
    /**
     * These aliases read through other properties, so iconTint and textSecondary always equal
     * textMuted, and textPrimary always equals text.
     */
    val iconTint: Color get() = textMuted
    val textPrimary: Color get() = text
    val textSecondary: Color get() = textMuted
    val accent: Color get() = Color(colors.accent.toULong())
    val warning: Color get() = Color(colors.warning.toULong())
    val positive: Color get() = Color(colors.success.toULong())
    val surface: Color get() = Color(colors.surface.toULong())
    val surfaceVariant: Color get() = Color(colors.surfaceMuted.toULong())
    val outline: Color get() = Color(colors.border.toULong())
}

object LocalAppColors {
    val current: AppPalette
        /**
         * The cast throws ClassCastException if the theme value in scope is not an AppColors.
         */
        @Composable @ReadOnlyComposable get() = AppPalette(AppTheme.themeShapes.current as AppColors)
}

fun appTextStyle(size: Float, weight: FontWeight = FontWeight.Normal): TextStyle =
    TextStyle(fontSize = size.sp, fontWeight = weight)

@Composable
fun MutedText(text: String, size: Float) {
    Text(text, color = LocalAppColors.current.textMuted, style = appTextStyle(size))
}

@Composable
fun ProgressBar(progress: Float, modifier: Modifier = Modifier) {
    AppComponents.drawProgressBar(progress, modifier, currentComposer, 0, 0)
}
