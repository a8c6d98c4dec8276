/*
 * pill is Compose's fully rounded CircleShape, and dp(r) gives every corner a radius of r dp.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCorners {
    @JvmField val pill: RoundedCornerShape = CircleShape

    @JvmStatic
    fun dp(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
