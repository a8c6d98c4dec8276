/*
 * Loads site pictures through Coil's AsyncImage, with the path passed through the API client's
 * resolveUrl first. Also supplies the outlined delete icon.
 */
package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

object MediaViews {
    /** A picture of the site (a path such as "/x.jpg" or a full URL), cropped to fill [modifier]. */
    @JvmStatic
    @Composable
    fun image(path: String, contentDescription: String?, modifier: Modifier, contentScale: ContentScale?) {
        // Services come from the composition local; a value there that isn't AppServices throws
        // ClassCastException.
        val api = (Routes.servicesKey.current as AppServices).api
        // A null contentScale falls back to Crop.
        AsyncImage(model = api.http.resolveUrl(path), contentDescription = contentDescription, modifier = modifier, contentScale = contentScale ?: ContentScale.Crop)
    }

    @JvmStatic
    fun deleteIcon(): ImageVector = Icons.Outlined.Delete
}
