/*
 * Draws a text field's content, then a cursor line over it that fades with the cursor animation's
 * alpha. The selection start is mapped into transformed text, and its cursor rectangle comes from
 * the field's last text layout. The line is then clamped so it stays inside the drawing area.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/** Draw block 3: a text field's content, then its blinking cursor at the selection. */
class ListEffectBlock(
    private val animation: CursorAnimationState,
    private val offsetMapping: OffsetMapping,
    private val value: TextFieldValue,
    private val state: LegacyTextFieldState,
    private val brush: Brush,
    private val id: Int
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Only id 3 is handled; any other id fails with IllegalStateException before anything is
        // drawn.
        check(id == 3) { "Unknown draw block $id" }
        scope.drawContent()
        val alpha = animation.cursorAlpha
        // The content is already drawn at this point, so a zero alpha skips only the cursor line.
        if (alpha == 0f) return
        val offset = offsetMapping.originalToTransformed(value.selection.start)
        // With no layout result yet, the cursor falls back to a zero-size rectangle at the origin.
        val rect = state.layoutResult?.value?.getCursorRect(offset) ?: Rect(0f, 0f, 0f, 0f)
        with(scope) {
            val width = 2.dp.toPx()
            // Centres the 2dp stroke on the cursor's left edge but keeps it whole inside the
            // field: at 4px wide in a 300px field, left 0 gives x 2 and left 300 gives x 298.
            val x = (rect.left + width / 2).coerceAtMost(size.width - width / 2).coerceAtLeast(width / 2)
            drawLine(brush, Offset(x, rect.top), Offset(x, rect.bottom), strokeWidth = width, alpha = alpha)
        }
    }
}
