/*
 * Holds shared pieces of list screens: the composable text of an empty FAQ card, the exception
 * thrown on index overflow, and a modifier that paints a background from a packed colour, clipped
 * to a shape.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

object ListFactory {
    /** The empty FAQ card's text. */
    @JvmField
    val emptyIcon: @Composable ColumnScope.() -> Unit = {
        val colors = AppTheme.themeShapes.current as AppColors
        Text("No FAQs yet. Ask us anything from Contact.", color = Color(colors.textMuted.toULong()), style = TextStyle(fontSize = 14.sp))
    }

    /**
     * The Nothing return type lets callers use it where an expression is expected, such as after
     * an elvis operator.
     */
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

    /**
     * The Long is taken as Color's packed 64-bit value, reinterpreted as unsigned, not as an ARGB
     * number.
     */
    @JvmStatic
    fun divider(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}
