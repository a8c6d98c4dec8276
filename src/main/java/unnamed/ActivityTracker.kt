/*
 * Tracks whether any activity is started by counting start and stop callbacks. The count is
 * static, so isForeground reads it without an instance.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities, so the app knows whether a screen of it is shown. The inbox is loaded while the
 * app is open by the view model's loops (SyncTask).
 */
class ActivityTracker(
    private val application: Application,
    private val api: ForumShopApi,
    private val sessionStore: MagnifierHandle,
) : Application.ActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        started++
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a counted
        // start.
        if (started > 0) started--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Volatile so that isForeground, read on another thread, sees the latest count.
         */
        @Volatile
        private var started = 0

        @JvmStatic
        val isForeground: Boolean get() = started > 0
    }
}
