/*
 * Keeps one job running the message event loop and restarts it when needed. RealtimeSync launches
 * EventPollLoop on an IO scope, and start cancels any earlier job before it replaces it. The
 * sync() extension restarts the loop only when the service is reachable, a session exists and no
 * job is active. When an earlier job existed, sync() also calls onRefresh, so events missed while
 * the loop was down are fetched.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The signed-in message event stream; its events call [onRefresh]. */
object RealtimeSync {
    /**
     * With a SupervisorJob, a failing loop does not cancel the scope, so later start calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var onRefresh: (() -> Unit)? = null

    @Volatile
    var job: Job? = null

    /**
     * The old job is cancelled before the field is replaced, so at most one loop is tracked at a
     * time.
     */
    fun start(application: Application, api: ForumShopApi, sessionStore: MagnifierHandle) {
        job?.cancel()
        job = scope.launch { EventPollLoop(api, application, sessionStore).run() }
    }
}

/** The client the app's realtime sync runs on. */
val ForumShopApi.client: ApiClient get() = http

/**
 * The realtime sync: while the service answers and a session is open, the message event stream runs. A stream
 * that stopped (the service was out of reach, or the stream failed) starts again, with a refresh for what came
 * meanwhile.
 */
suspend fun ApiClient.sync() {
    // Any failed condition returns with nothing started, and so does a loop that is still active.
    if (!isReachable() || !hasSession() || RealtimeSync.job?.isActive == true) return
    // A first call finds job null, so it starts the loop without a refresh. A later call finds a
    // finished or failed job, so restarted is true.
    val restarted = RealtimeSync.job != null
    RealtimeSync.start(application, application.getApi(), application.getPrefs())
    // If no onRefresh is set, the restart happens without a refresh.
    if (restarted) RealtimeSync.onRefresh?.invoke()
}
