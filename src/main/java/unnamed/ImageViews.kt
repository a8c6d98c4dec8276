/*
 * Compose helpers for images: a clip passthrough, and productImage, which loads a photo through
 * AsyncImage after resolving its address with the API client it finds in the composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

object ImageViews {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** A product photo, cropped to fill [modifier]; a relative [url] is on the site, and no url draws nothing. */
    @JvmStatic
    @Composable
    fun productImage(url: String?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?) {
        // Throws ClassCastException if Routes.servicesKey provides something other than
        // AppServices.
        val api = (Routes.servicesKey.current as AppServices).api
        AsyncImage(
            model = url?.let { api.http.resolveUrl(it) },
            contentDescription = contentDescription,
            modifier = modifier ?: Modifier,
            contentScale = contentScale ?: ContentScale.Crop
        )
    }
}
