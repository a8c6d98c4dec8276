/*
 * Named font weights exposed as static fields for Java callers; each field holds a Compose
 * FontWeight. Some names share a weight but remain separate fields.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object FontWeights {
    @JvmField val REGULAR = FontWeight.Normal
    @JvmField val MEDIUM = FontWeight.Medium
    @JvmField val SEMI_BOLD = FontWeight.SemiBold
    @JvmField val BOLD = FontWeight.Bold
    /**
     * The same weight as SEMI_BOLD but a separate field, so changing one leaves the other as it
     * is.
     */
    @JvmField val emphasis = FontWeight.SemiBold

    /**
     * The same weight as MEDIUM, held in its own field.
     */
    @JvmField val medium = FontWeight.Medium
}

