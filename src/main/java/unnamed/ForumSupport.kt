package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import com.valtano.app.ValtanoApp
import java.security.KeyFactory
import java.security.spec.PKCS8EncodedKeySpec
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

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

val AppServices.messenger: AppServices get() = this

/** This phone's end-to-end device keys for the member: made and registered once, then kept on the phone. */
suspend fun AppServices.requestSession(userId: String): ArticleData {
    val prefs = getApplication<ValtanoApp>().prefs.preferences
    val key = "e2e-device-$userId"
    val encoder = EcCrypto.ENCODER
    val stored = prefs.getString(key, null)?.let { JSONObject(it) } ?: run {
        val enc = EcCrypto.generateKeyPair()
        val sign = EcCrypto.generateKeyPair()
        val encPublic = encoder.encodeToString(enc.public.encoded)
        val signPublic = encoder.encodeToString(sign.public.encoded)
        val device = api.registerE2eDevice(UUID.randomUUID().toString(), encPublic, signPublic, Build.MODEL ?: "Android")
        JSONObject()
            .put("deviceId", device.deviceId)
            .put("enc", encoder.encodeToString(enc.private.encoded)).put("encPublic", encPublic)
            .put("sign", encoder.encodeToString(sign.private.encoded)).put("signPublic", signPublic)
            .also { prefs.edit().putString(key, it.toString()).apply() }
    }
    val factory = KeyFactory.getInstance("EC")
    fun private(name: String) = factory.generatePrivate(PKCS8EncodedKeySpec(EcCrypto.DECODER.decode(stored.getString(name))))
    return ArticleData(stored.getString("deviceId"), private("enc"), stored.getString("encPublic"), private("sign"), stored.getString("signPublic"))
}
