/*
 * Padding is added after the caller's modifier, so the inset sits inside any size set earlier; for
 * example, padding 4 on a 48 dp box leaves 40 dp for the image.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

object Images {
    /** [Image] of [painter] scaled by [contentScale], inset by [padding] dp inside [modifier]. */
    @JvmStatic
    @Composable
    fun image(painter: Painter, modifier: Modifier, contentDescription: String?, contentScale: ContentScale, padding: Float) {
        Image(painter, contentDescription, modifier.padding(padding.dp), contentScale = contentScale)
    }
}
