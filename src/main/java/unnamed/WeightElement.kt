@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** A row or column child's weight (Compose's LayoutWeightElement): [fill] makes it take its whole share. */
class WeightElement(weight: Float, fill: Boolean) : Modifier by LayoutWeightElement(weight, fill)
