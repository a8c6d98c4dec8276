package unnamed

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The forum screens' icons as the listing loaders name them. */
typealias ChatScreensKt = ForumIcons

object ForumIcons {
    val tabIcons get() = unnamed.tabIcons
}

/** A photo picked on the device as JPEG bytes, its long side at most 1600 px (SuspendFlowProducer stage 0). */
suspend fun loadImageFromUri(context: Context, uri: Uri): ByteArray = withContext(Dispatchers.IO) {
    @Suppress("UNCHECKED_CAST")
    val decode = SuspendFlowProducer(context, uri, null, 0) as suspend CoroutineScope.() -> ByteArray
    decode()
}

suspend fun ForumShopApi.uploadImage(bytes: ByteArray, contentType: String, fileName: String?): String =
    uploadMarketplaceImage(bytes, contentType, fileName)

suspend fun ForumShopApi.publishListing(
    title: String, price: String, description: String, condition: String, location: String, imageIds: List<String>,
): String = createMarketplaceListing(title, price, description, condition, location, imageIds)

/** A listings page cursor: the last listing's id and creation time. */
typealias Feature = Pair<String?, String?>

/** The cursor of the next page: the last listing's id and creation time; null on the last page. */
val PagedResponse<*>.code: String? get() = nextCursorId
val PagedResponse<*>.message: String? get() = nextCursorCreatedAt

