/*
 * Talks to the site's JSON API over OkHttp, using a shared cookie jar for the session and adding
 * the same User-Agent header to every call. get, post and put go through request, which moves to
 * the IO dispatcher and calls executeJsonRequest. That method turns transport failures, gateway
 * responses and error bodies into exceptions, and otherwise returns the parsed JSON object or
 * null. isReachable uses the same path and records the outcome in ServiceStatus. subscribeEvents
 * reads a server-sent event stream on its own daemon thread and passes event names to a handler
 * until the stream ends or the coroutine is cancelled.
 */
package unnamed

import android.content.Context
import android.os.Build

import com.valtano.app.ValtanoApp

import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.concurrent.thread
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * HTTP client for the site's API. The session is carried by the cookie store.
 */
class ApiClient(app: ValtanoApp) {
    val application = app
    val baseUrls: List<String> = (System.getProperty("valtano.base_urls", "https://skymarket.example,https://www.skymarket.example")
        .split(",")).map { it.trim().trimEnd('/') }
        .filter { it.startsWith("https://") }
        .toSet()
        .toList()
        .ifEmpty { listOf("https://skymarket.example".trimEnd('/')) }
    /**
     * Starts as the first base URL; volatile so that a change made on one thread is seen by
     * request threads and by subscribeEvents.
     */
    @Volatile
    var baseUrl: String = baseUrls.first()
    /**
     * The builder chains below give this same jar to httpClient and to the two clients derived
     * from it, and clearCookies and hasSession lock on it.
     */
    @JvmField
    val cookieStore = SessionCookieJar(app, baseUrls.map { url -> url.toHttpUrl().host }.toSet())
    /**
     * On first run a random UUID is stored in rc_prefs, and later instances read it back, so the
     * id stays stable across launches.
     */
    val deviceId: String = app.getSharedPreferences(
        "rc_prefs",
        Context.MODE_PRIVATE
    ).let { prefs ->
        prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
    val cacheStore = OfflineCache(app)
    val userAgent = "Skymarket-Android/1.0.9 (Android ${Build.VERSION.RELEASE}; " +
        "${Build.MANUFACTURER} ${Build.MODEL})"
    val siteUrl: String = baseUrls.first()
    /**
     * pollClient and eventClient are built from this client with newBuilder, so they keep this
     * interceptor too, and header replaces any User-Agent already on the request. Limits are 12 s
     * to connect, 30 s per read, 60 s per write and 45 s for the whole call.
     */
    val httpClient: OkHttpClient = OkHttpClient.Builder().cookieJar(cookieStore).connectTimeout(12, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().header("User-Agent", userAgent).build()
            chain.proceed(request)
        }
        .build()
    /**
     * A call timeout of 0 means none, so long-held responses are not cut off and only the read
     * timeout (60 s here, 45 s for events) detects a stalled connection.
     */
    val pollClient: OkHttpClient = httpClient.newBuilder().callTimeout(0, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    val allowedHosts = baseUrls.map { url -> url.toHttpUrl().host }.toSet()
    val eventClient: OkHttpClient = httpClient.newBuilder().callTimeout(0, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .build()

    /**
     * Anything starting with http is used as is; otherwise the path is appended to the current
     * baseUrl, so "/api/x" becomes baseUrl + "/api/x".
     */
    fun resolveUrl(url: String) = if (url.startsWith("http")) url else "$baseUrl$url"

    fun clearDiskCache() {
        synchronized(cacheStore) {
            cacheStore.cacheDir.deleteRecursively()
        }
    }

    fun clearCookies() {
        synchronized(cookieStore) {
            // The map is emptied first and then persist is called, so the saved state is written
            // from the emptied map.
            cookieStore.cookies.clear()
            cookieStore.persist()
        }
    }

    suspend fun get(path: String) = request("GET", path, null)

    fun hasSession(): Boolean {
        synchronized(cookieStore) {
            val now = System.currentTimeMillis()
            // A session counts only if an rc_session cookie has an expiresAt, compared with
            // currentTimeMillis, that is still in the future.
            return cookieStore.cookies.values.any { it.name == "rc_session" && it.expiresAt > now }
        }
    }

    suspend fun isReachable(): Boolean {
        // When ServiceStatus is disabled, no request is made and the stored availability is left
        // unchanged.
        if (!ServiceStatus.enabled) return false
        val reachable = try {
            withContext(Dispatchers.IO) {
                executeJsonRequest("GET", resolveUrl("/api/services/packages"), null)
            }
            ServiceStatus.setAvailable(true)
            true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller stops instead of the service being recorded
            // as down.
            throw e
        } catch (e: ApiException) {
            // A real HTTP answer (other than a gateway error) means the service is up.
            val answered = e.code != 0 && e.code !in GATEWAY_STATUS_CODES
            ServiceStatus.setAvailable(answered)
            answered
        } catch (e: Exception) {
            ServiceStatus.setAvailable(false)
            false
        }
        return reachable
    }

    /**
     * A POST always carries a body, an empty JSON object when none is given, because OkHttp
     * rejects POST without a body.
     */
    suspend fun post(
        path: String,
        body: JSONObject? = null
    ) = request(
        "POST",
        path,
        (body ?: JSONObject()).toString().toRequestBody(JSON_MEDIA_TYPE)
    )

    suspend fun put(path: String, body: JSONObject) = request(
        "PUT",
        path,
        body.toString().toRequestBody(JSON_MEDIA_TYPE)
    )

    suspend fun request(
        method: String,
        path: String,
        body: RequestBody?
    ) = withContext(Dispatchers.IO) {
        executeJsonRequest(method, resolveUrl(path), body)
    }

    /**
     * Uses baseUrl directly, so path must be relative. Cancelling the coroutine cancels the call,
     * which makes the blocked read fail on the worker thread.
     */
    suspend fun subscribeEvents(path: String, onEvent: EventHandler) {
        val request = Request.Builder().url("$baseUrl$path").header("Accept", "text/event-stream").get().build()
        val call = eventClient.newCall(request)
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            thread(isDaemon = true, name = "rc-message-events") {
                try {
                    readEventStream(call) { event -> onEvent.handle(event) }
                    continuation.resume(Unit)
                } catch (e: Throwable) {
                    continuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Reads a server-sent event stream and reports every event name other than "message".
     */
    @Throws(ApiException::class)
    private fun readEventStream(call: Call, onEvent: (String) -> Unit) {
        call.execute().use { response ->
            if (!response.isSuccessful) {
                val code = response.code
                throw ApiException(code, "Event stream failed with status $code")
            }
            val source = response.body!!.source()
            // An event name persists until a blank line ends the block, then resets. Data lines
            // are ignored, so "event: cart", "data: {}", "" calls onEvent("cart"), while a block
            // without an event line sends nothing.
            var event = "message"
            while (true) {
                // readUtf8Line returns null at end of stream, which ends the loop so
                // subscribeEvents resumes normally.
                val line = source.readUtf8Line() ?: break
                if (line.startsWith("event:")) {
                    event = line.removePrefix("event:").trim()
                    continue
                }
                if (line.isEmpty()) {
                    if (event != "message") {
                        onEvent(event)
                    }
                    event = "message"
                }
            }
        }
    }

    private suspend fun executeJsonRequest(method: String, url: String, body: RequestBody?): JSONObject? {
        val request = Request.Builder()
            .url(url)
            .method(method, body)
            .header("Accept", "application/json")
            .build()
        val response = try {
            httpClient.newCall(request).await()
        } catch (e: IOException) {
            // Only an unknown host or a refused connection sets the flag; timeouts and other IO
            // failures are wrapped with false.
            val unreachable = e is UnknownHostException || e is ConnectException
            throw UnreachableException(
                ApiException(0, "Can't reach Skymarket. Check your connection and try again."),
                unreachable
            )
        }
        response.use {
            val code = response.code
            if (code == 204) {
                return null
            }
            // A gateway code is treated as an outage only when the response carries a cf-ray
            // header, and the flag is false only for 502.
            if (code in GATEWAY_STATUS_CODES && response.header("cf-ray") != null) {
                throw UnreachableException(
                    ApiException(response.code, "Skymarket is temporarily unreachable. Try again in a moment."),
                    code != 502
                )
            }
            val text = try {
                response.body!!.string()
            } catch (e: IOException) {
                throw ApiException(0, "Can't reach Skymarket. Check your connection and try again.")
            }
            // A body that fails to parse becomes null instead of throwing, so an HTML error page
            // still produces a status-based message.
            val json = runCatching {
                if (text.isBlank()) null else JSONObject(text)
            }.getOrNull()
            if (!response.isSuccessful) {
                // Example: a 422 with {"error":"Out of stock"} throws that text, while a 500 with
                // an HTML body throws "Request failed with status 500".
                val message = json?.optString("error")?.takeUnless { it.isBlank() }
                    ?: "Request failed with status $code"
                throw ApiException(message, json, code)
            }
            // A successful response whose non-blank body is not a JSON object is reported as 502.
            if (json == null && !text.isBlank()) {
                throw ApiException(502, "The server returned an unexpected response.")
            }
            return json
        }
    }
}
