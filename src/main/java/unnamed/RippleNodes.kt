/*
 * Builds Compose's ripple modifier node. The radius is wrapped as Dp, and the colour comes through
 * a ColorProducer over color.textColor.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.createRippleModifierNode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.unit.Dp

object RippleNodes {
    @JvmStatic
    fun create(
        interactionSource: InteractionSource,
        bounded: Boolean,
        radius: Float,
        color: Callback3,
        rippleAlpha: () -> RippleAlpha,
    ): DelegatableNode =
        createRippleModifierNode(interactionSource, bounded, Dp(radius), ColorProducer { Color(color.textColor.toULong()) }, rippleAlpha)
}
