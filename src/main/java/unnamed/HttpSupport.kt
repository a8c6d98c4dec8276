/*
 * Shared HTTP pieces for the API client: the JSON media type, the gateway status codes, a
 * reachability flag and flow, and a bridge from OkHttp's callback calls to coroutines. Call.await
 * enqueues the call and suspends until OkHttp answers, so it can only be used on a call that has
 * not been executed or enqueued before. ServiceStatus keeps its flag and flow as process-wide
 * state that any caller can read or set.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response

val JSON_MEDIA_TYPE: MediaType = "application/json; charset=utf-8".toMediaType()

/** Bad gateway, unavailable, gateway timeout, and the edge proxy's own origin-unreachable codes. */
val GATEWAY_STATUS_CODES = setOf(502, 503, 504, 520, 521, 522, 523, 524)

/** The API's error type as some callers name it. */
typealias HttpException = ApiException

object MediaTypes {
    @JvmField
    val JSON = JSON_MEDIA_TYPE
}

/**
 * A request that never got an answer from the service. `unreachable` is true when the host could
 * not be reached at all (DNS, connect, or the edge reporting the origin down).
 */
class UnreachableException(error: ApiException, @JvmField val unreachable: Boolean) :
    ApiException(error.message, error.body, error.code)

/** Whether the service last answered, as seen by [ApiClient.isReachable]. */
object ServiceStatus {
    @Volatile
    @JvmField
    var enabled = true
    /**
     * Starts true; a StateFlow ignores a set of the value it already holds, so collectors only see
     * real changes.
     */
    private val state = MutableStateFlow(true)
    val available: StateFlow<Boolean> = state

    fun setAvailable(available: Boolean) {
        state.value = available
    }
}

suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // If the coroutine is cancelled before this resume lands, the lambda closes the
            // response so its body is not left open.
            continuation.resume(response) { _, value, _ -> value.close() }
        }

        override fun onFailure(call: Call, e: IOException) {
            // Network and I/O failures reach the caller as the thrown IOException; HTTP error
            // statuses arrive as normal responses.
            continuation.resumeWithException(e)
        }
    })
}
