/*
 * Runs one of two coroutine jobs, chosen by the constructor. The first runs one plugin from an
 * array into a collector tagged with its index. Several such loops share an AtomicInteger, and the
 * one that brings it to zero closes the shared ResultChannel. The second repeatedly subscribes to
 * the forum message event stream while the HTTP client reports it is reachable. It waits while
 * ResultBox.ready is false and backs off longer after each failure.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

class EventPollLoop {
    constructor(plugins: Array<SuspendCallbackFactory>, index: Int, remaining: AtomicInteger, cont: ResultChannel) {
        this.kind = 0
        this.source = plugins
        this.step = index
        this.counter = remaining
        this.target = cont
    }
    constructor(api: ForumShopApi, appContext: Application, listener: MagnifierHandle) {
        this.kind = 1
        this.source = api
        this.target = appContext
        this.counter = null
        this.step = 0
        this.handle = listener
    }

    suspend fun run() {
        if (kind == 0) {
            val arr = source as Array<SuspendCallbackFactory>
            val cont = target as ResultChannel
            try {
                arr[step].invoke(IndexedCollector(cont, step))
            } finally {
                // the last finished collector closes the shared channel
                if (counter!!.decrementAndGet() == 0) {
                    cont.close(null)
                }
            }
        } else {
            val api = source as ForumShopApi
            var errors = 0
            while (true) {
                // Reachability is checked before every attempt, so losing it ends the loop
                // quietly.
                if (!api.http.isReachable()) return
                if (!ResultBox.ready) {
                    delay(5000)
                    continue
                }
                try {
                    api.http.subscribeEvents("/api/forum/messages/events", EventHandler(target as Application, api, handle, 9))
                    errors = 0
                } catch (ce: CancellationException) {
                    // Cancellation is rethrown so it stops the coroutine instead of counting as a
                    // failed attempt.
                    throw ce
                } catch (he: HttpException) {
                    // A 401 ends polling for good. Any other failure only lengthens the next
                    // delay.
                    if (he.code == 401) return
                    errors++
                } catch (e: Exception) {
                    errors++
                }
                // After a successful subscription the next attempt comes 500 ms later. After
                // failures the wait grows by 3 s for each failure in a row, up to a limit: 2
                // failures wait 6000 ms, and 20 or more wait 60000 ms.
                val delayMs = if (errors == 0) 500L else kotlin.math.min(errors * 3000L, 60000L)
                delay(delayMs)
            }
        }
    }

    private val kind: Int
    private val source: Any?
    private val target: Any?
    private val counter: AtomicInteger?
    private val step: Int
    private var handle: MagnifierHandle? = null
}
