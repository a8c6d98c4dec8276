package unnamed

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The signed-in message event stream; its events call [onRefresh]. */
object RealtimeSync {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    var onRefresh: (() -> Unit)? = null

    @Volatile
    var job: Job? = null

    fun start(application: Application, api: ForumShopApi, sessionStore: MagnifierHandle) {
        job?.cancel()
        job = scope.launch { EventPollLoop(api, application, sessionStore).run() }
    }
}
