package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Counts the started activities. When the app comes back to the foreground with a session, the
 * reads queued on this phone are sent and the inbox is loaded again.
 */
class ActivityTracker(
    private val application: Application,
    private val api: ForumShopApi,
    private val sessionStore: MagnifierHandle,
) : Application.ActivityLifecycleCallbacks {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1 && api.http.hasSession()) {
            scope.launch {
                try {
                    NotificationRepository.fetchNotifications(application, api, sessionStore, markRead = true)
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var started = 0

        @JvmStatic
        val isForeground: Boolean get() = started > 0
    }
}
