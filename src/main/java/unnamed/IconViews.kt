package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object IconViews {
    /** material3's Icon with the tint as the palette's packed colour. */
    @JvmStatic
    @Composable
    fun Icon(icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Long) =
        androidx.compose.material3.Icon(icon, contentDescription, modifier, Color(tint.toULong()))
}
