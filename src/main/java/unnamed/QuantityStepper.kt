/*
 * Draws two pieces of order UI, a quantity stepper and a collapsible order card, both coloured
 * from the AppColors held by AppTheme.themeShapes. The stepper never changes the quantity itself:
 * each button hands onChange the value one step away, so the caller owns the number and must
 * recompose with the new one. The order card puts the order details inside a clickable panel, and
 * the whole panel calls onToggle. The card passes expanded to the details lambda, so the caller
 * decides which state to show.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object QuantityStepper {
    /** "−", the quantity, "+"; each button reports the quantity one step away, and "−" is off at 1. */
    @JvmStatic
    @Composable
    fun quantityStepper(quantity: Int, onChange: (Int) -> Unit) {
        // The theme local must hold an AppColors instance, or this cast throws a
        // ClassCastException.
        val colors = AppTheme.themeShapes.current as AppColors
        Row(verticalAlignment = Alignment.CenterVertically) {
            // "−" is enabled only above 1, so the stepper never reports a value below 1 when it
            // starts at 1 or more. At quantity 1 the button is disabled and onChange is not
            // called. At 3 it reports 2.
            stepButton("\u2212", quantity > 1) { onChange(quantity - 1) }
            // A fixed 36dp width keeps the buttons in place for numbers that fit. The colour is
            // colors.text, reinterpreted as Compose's packed ULong colour.
            Text(
                quantity.toString(),
                modifier = Modifier.width(36.dp),
                color = Color(colors.text.toULong()),
                style = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
            )
            // "+" is always enabled, and no upper limit is checked here.
            stepButton("+", true) { onChange(quantity + 1) }
        }
    }

    @Composable
    private fun stepButton(label: String, enabled: Boolean, onClick: () -> Unit) {
        // Each button is a 36dp square with no content padding, so the one-character label fits. A
        // disabled OutlinedButton does not call onClick.
        OutlinedButton(onClick, Modifier.size(36.dp), enabled = enabled, shape = RoundedCornerShape(10.dp), contentPadding = PaddingValues(0.dp)) {
            Text(label, style = TextStyle(fontSize = 16.sp))
        }
    }

    /** One order as a card: the details, collapsed or [expanded]; a tap calls [onToggle]. */
    @JvmStatic
    @Composable
    fun orderCard(order: Order, expanded: Boolean, onToggle: () -> Unit) {
        val colors = AppTheme.themeShapes.current as AppColors
        // The composer is taken once and passed explicitly to both the details lambda and the
        // panel.
        val composer = currentComposer
        // The clickable modifier covers the whole panel, so a tap anywhere on the card toggles it.
        // The panel insets its content by 16 on every side.
        AppComponents.drawPanel(
            Listener.clickable(Modifier, false, null, null, onToggle, 15), 0L, 0L, 0f, Insets(16f, 16f, 16f, 16f), 8f,
            AnimationSpecs.composableLambda(-1213602694, OrderDetailsLambda(order, expanded, colors), composer), composer, 1794048, 14
        )
    }
}
