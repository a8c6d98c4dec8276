package unnamed

import androidx.work.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.min

suspend fun FlowCollector<*>.retryAfterFailure(e: Throwable, attempt: Long): Boolean {
    Logger.get().warning(UnfinishedWorkConfig.logTag, "Cannot check for unfinished work", e)
    // Backoff grows with the attempt count, capped at MAX_BACKOFF_MS
    delay(min(attempt * 30000L, UnfinishedWorkConfig.unfinishedWorkIntervalMillis))
    // Always requests another retry; only the delay limits the rate.
    return true
}
