/*
 * Sets up this phone's end-to-end keys for each member and uses them to encrypt, sign, send and
 * read thread messages. requestSession loads or creates the device keys, saves them, registers
 * them and caches them under a lock, and every send goes through it. encryptMessage builds the
 * envelope that sendToThread posts, while decryptMessage, messageText and previewText turn
 * envelopes back into text. The StateHolder's keys tuple is the shared state: the prefs, the lock,
 * the in-memory cache and the device label.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.spec.PKCS8EncodedKeySpec
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

typealias MutableValue<T> = MutableState<T>

/** The member a new conversation goes to: id (blank when only the username is known), name and username. */
typealias User = UserSummary

/** Where a new conversation starts: the listing (its id) and its seller's username. */
typealias SignedInState = UserInfo

/**
 * These are read-only views of a UserInfo. sessionId returns the listing id and sessionKey returns
 * the username.
 */
val UserInfo.sessionId: String? get() = listingId
val UserInfo.sessionKey: String? get() = username

fun <T> EventChannel<T>.post(event: T) = send(event)

object AuthUtils {
    // Forwards to the top-level onProfileLoaded, always passing AccountScope.INSTANCE as the
    // scope.
    fun onProfileLoaded(services: AppServices, state: AuthState, user: UserProfile) =
        unnamed.onProfileLoaded(services, AccountScope.INSTANCE, user)
}

/**
 * Turns base64 PKCS#8 bytes into an EC private key. Malformed input throws from KeyFactory.
 */
private fun privateKey(base64: String): PrivateKey =
    KeyFactory.getInstance("EC").generatePrivate(PKCS8EncodedKeySpec(EcCrypto.base64Decode(base64)))

/**
 * Rebuilds device keys from the stored JSON: the private keys are parsed and the public keys stay
 * as base64 strings. A missing field throws a JSONException.
 */
private fun deviceKeys(json: JSONObject) = ArticleData(
    json.getString("deviceId"), privateKey(json.getString("enc")), json.getString("encPub"),
    privateKey(json.getString("sign")), json.getString("signPub"),
)

/** New device keys: an id, an ECDH key pair and an ECDSA key pair (P-256), keys as base64 PKCS#8 / X.509. */
private fun newDevice(): JSONObject {
    // Two independent pairs are generated, one for key agreement and one for signatures.
    val enc = EcCrypto.generateKeyPair()
    val sign = EcCrypto.generateKeyPair()
    fun b64(bytes: ByteArray) = EcCrypto.ENCODER.encodeToString(bytes)
    return JSONObject()
        .put("deviceId", UUID.randomUUID().toString())
        .put("enc", b64(enc.private.encoded)).put("encPub", b64(enc.public.encoded))
        .put("sign", b64(sign.private.encoded)).put("signPub", b64(sign.public.encoded))
}

/**
 * This phone's device keys for [userId]: kept in the rc_e2e prefs (made on first use) and registered with the server
 * once per run under the device label.
 */
suspend fun StateHolder.requestSession(userId: String): ArticleData {
    // keys is used as a tuple: second is the prefs, third the lock, fourth the cache and fifth the
    // device label. The casts throw if it holds anything else in those slots.
    @Suppress("UNCHECKED_CAST")
    val cache = keys.fourth as MutableMap<String, ArticleData>
    // The mutex makes concurrent first calls wait, so only one of them loads, saves and registers
    // the keys while later callers find the cache entry. userId is set afterwards even on a cache
    // hit, so currentKeys and sendMessageToDevices act for the last member passed here.
    return (keys.third as Mutex).withLock {
        cache[userId] ?: run {
            val prefs = keys.second as SharedPreferences
            // Stored keys are reused when present, so the device id and keys survive restarts. A
            // new device is made only when nothing is stored under that user.
            val json = prefs.getString("device:$userId", null)?.let { JSONObject(it) } ?: newDevice()
            val device = deviceKeys(json)
            // The JSON is written back every time, including when it was just read.
            prefs.edit().putString("device:$userId", json.toString()).apply()
            // The cache is filled only after registration returns. If registration throws, nothing
            // is cached and the next call registers again using the keys already saved.
            api.registerE2eDevice(device.deviceId, device.primaryKey, device.secondaryKey, keys.fifth as String)
            cache[userId] = device
            device
        }
    }.also { this.userId = userId }
}

/** The signed-in member's device keys, as set up by [requestSession]. */
suspend fun StateHolder.currentKeys(): ArticleData =
    requestSession(userId ?: throw ApiException(401, "Couldn't set up secure messaging on this phone."))

/**
 * [text] encrypted on this phone for each active device and signed with this device's key, as UpdateInstaller variant 1
 * does: one content key and body nonce, one ephemeral ECDH key wrapping the content key per device, and a raw r||s
 * ECDSA signature over the context, ephemeral key, nonce, ciphertext and wrapped keys.
 */
fun encryptMessage(text: String, threadId: String, senderId: String, keys: ArticleData, devices: List<DeviceRecord>): E2eEnvelope {
    // Inactive devices are dropped. If none remain, the call throws before any key or nonce is
    // generated.
    val recipients = devices.filter { it.active }
    if (recipients.isEmpty()) throw IllegalStateException("No devices to encrypt to")
    // The context is used as AAD for both the body and every wrapped key. A different thread,
    // sender or key id at decryption therefore makes AES-GCM reject the data.
    val context = EcCrypto.buildContext(threadId, senderId, keys.keyId)
    val aad = context.toByteArray(kotlin.text.Charsets.UTF_8)
    // Each message gets a fresh 32-byte content key and a 12-byte nonce. The text is wrapped as a
    // JSON object under "t" before encryption.
    val contentKey = ByteArray(32).also { EcCrypto.RANDOM.nextBytes(it) }
    val iv = ByteArray(12).also { EcCrypto.RANDOM.nextBytes(it) }
    val ciphertext = EcCrypto.aesGcm(1, contentKey, iv, aad, JSONObject().put("t", text).toString().toByteArray(kotlin.text.Charsets.UTF_8))
    // One ephemeral pair serves all recipients. Each wrapping key differs because the derivation
    // also takes that device's public key and id.
    val ephemeral = EcCrypto.generateKeyPair()
    val epk = ephemeral.public.encoded
    val b64 = EcCrypto.ENCODER
    val wrapped = recipients.map { device ->
        val key = EcCrypto.deriveMessageKey(ephemeral.private, EcCrypto.decodePublicKey(device.encKey), epk, device.deviceId)
        // Each wrap draws its own 12-byte nonce instead of reusing the body's.
        val wrapIv = ByteArray(12).also { EcCrypto.RANDOM.nextBytes(it) }
        RecipientKey(device.deviceId, b64.encodeToString(wrapIv), b64.encodeToString(EcCrypto.aesGcm(1, key, wrapIv, aad, contentKey)))
    }
    // The signature field is left empty because the signature is computed next over these bytes.
    val message = SignedMessage(keys.keyId, b64.encodeToString(epk), b64.encodeToString(iv), b64.encodeToString(ciphertext), "", wrapped)
    // Java's SHA256withECDSA returns a DER SEQUENCE of two INTEGERs, r and s, so the lines below
    // cut those two values out.
    val der = java.security.Signature.getInstance("SHA256withECDSA").run {
        initSign(keys.signingKey)
        update(EcCrypto.buildSignedBytes(context, message))
        sign()
    }
    // Skips the SEQUENCE header. The tag comes first, then the length, and if the length byte has
    // its top bit set, that many further length bytes follow. For example, 30 44 gives start 2,
    // and 30 81 46 gives start 3.
    val start = if (der[1].toInt() and 0x80 != 0) 2 + (der[1].toInt() and 0x7f) else 2
    // der[start] is the INTEGER tag and der[start + 1] is its length. A 256-bit value takes up to
    // 33 bytes, with a leading zero when its top bit is set.
    val rLength = der[start + 1].toInt()
    val r = der.copyOfRange(start + 2, start + 2 + rLength)
    // For example, with start 2 and rLength 33, r is bytes 4 to 36. s then has its tag at 37, its
    // length at 38 and its value from 39.
    val sStart = start + 2 + rLength
    val s = der.copyOfRange(sStart + 2, sStart + 2 + der[sStart + 1].toInt())
    // Both halves pass through normalizeScalar before they are joined as r followed by s and
    // base64-encoded.
    val signature = b64.encodeToString(EcCrypto.normalizeScalar(r) + EcCrypto.normalizeScalar(s))
    // keys.keyId fills the envelope's first field. decryptMessage reads that field back as
    // senderDeviceId, and messageText uses it to look up the sender's signing key.
    return E2eEnvelope(keys.keyId, message.senderPublicKey, message.iv, message.ciphertext, wrapped, signature)
}

/** A message decrypted with this phone's keys and checked against its sender device's signing key. */
fun decryptMessage(e2e: E2eEnvelope, threadId: String, senderId: String, keys: ArticleData, senderSignKey: String?): MessageResult =
    EcCrypto.decryptAndVerify(
        SignedMessage(e2e.senderDeviceId, e2e.epk, e2e.iv, e2e.ciphertext, e2e.signature, e2e.keys),
        threadId, senderId, keys.deviceId, keys.localKey, senderSignKey,
    )

/** What a message shows: its text, or why it can't be read. */
fun MessageResult.displayText(): String = when (this) {
    is DecryptedMessage -> text
    is UnavailableMessage -> reason
    else -> ""
}

/** A thread message's text on this phone; legacy plain texts as they are. */
fun ChatState.messageText(message: ChatMessage, keys: ArticleData?): String {
    // A message without an envelope is legacy plain text and is shown as stored, or as an empty
    // string when that text is null.
    val e2e = message.e2e ?: return message.legacyText ?: ""
    // While keys are not yet loaded, the row shows a placeholder instead of trying to decrypt.
    if (keys == null) return "Decrypting\u2026"
    // The signing key comes from the thread's device list. When the sender's device is not listed,
    // null is passed and decryptAndVerify decides the outcome.
    val signKey = devices.firstOrNull { it.deviceId == e2e.senderDeviceId }?.signKey
    return decryptMessage(e2e, threadId, message.senderId, keys, signKey).displayText()
}

/** An inbox row's preview: plain text first, then the decrypted text, "Encrypted message" when it can't be read. */
fun MessageThread.previewText(keys: ArticleData?): String {
    // A legacy text wins even when an envelope is also present.
    lastLegacyText?.let { return it }
    val e2e = lastE2e ?: return "No messages yet"
    if (keys == null) return "Decrypting\u2026"
    // When the last sender is unknown, an empty sender id goes into the context.
    val result = decryptMessage(e2e, id, lastSenderId ?: "", keys, lastSenderSignKey)
    // Unlike messageText, this shows no failure reason: any result other than decrypted text
    // becomes the fixed label.
    return if (result is DecryptedMessage) result.text else "Encrypted message"
}

/** Encrypts [text] for every device in the thread and sends it; the answer is the sent message and the thread's messages. */
suspend fun StateHolder.sendToThread(userId: String, threadId: String, text: String, clientId: String): Pair<ChatMessage, List<ChatMessage>> {
    // requestSession runs first, so this device's keys exist and are registered before the
    // thread's devices are fetched.
    val keys = requestSession(userId)
    val thread = api.fetchMessageThread(threadId)
    // The message is encrypted for every active device in the fetched list. If none is active,
    // encryptMessage throws and nothing is sent.
    val sent = api.sendEncryptedMessage(threadId, encryptMessage(text, threadId, userId, keys, thread.devices), clientId)
    // Any fetched copy with the sent message's id is dropped and the sent message is appended
    // last, so it never appears twice.
    return sent to (thread.messages.filter { it.id != sent.id } + sent)
}

/**
 * Opens the conversation (with [recipientId] or [username]; from listing [listingId] of seller [sellerUsername]), sends
 * [text] into it encrypted for both members' devices and answers the conversation's id.
 */
suspend fun StateHolder.sendMessageToDevices(recipientId: String?, text: String, username: String?, listingId: String?, sellerUsername: String?): String {
    // This needs a member already recorded by requestSession. Otherwise it throws the same 401 as
    // currentKeys.
    val user = userId ?: throw ApiException(401, "Couldn't set up secure messaging on this phone.")
    // The typed username takes priority over the seller's username. recipientId and listingId are
    // passed as given.
    val threadId = api.startMessageThread(username ?: sellerUsername, recipientId, listingId)
    // Each send gets a fresh random client id. Only the thread id is returned, and the message
    // list from sendToThread is dropped.
    sendToThread(user, threadId, text, UUID.randomUUID().toString())
    return threadId
}
