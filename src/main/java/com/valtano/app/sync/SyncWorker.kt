/*
 * Runs one background sync pass for a signed-in phone, calling each step with the app's api and
 * prefs in a fixed order. A throw from any step skips the steps after it. The pass ends in a
 * WorkManager success, retry or failure, and schedule adds a one-off run that waits for a network
 * connection.
 */
package com.valtano.app.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.valtano.app.ValtanoApp
import kotlinx.coroutines.CancellationException
import unnamed.ApiException
import unnamed.NotificationRepository
import unnamed.PendingState
import unnamed.RazorpayPaymentHandler
import unnamed.SessionCache
import unnamed.UpdateFetcher
import unnamed.UpdateScheduler


/**
 * Background sync: sends a profile edit saved while offline and the device report when it changed,
 * the reads queued on this phone, and loads the inbox, posting new notifications; an unread update announcement
 * starts the background update check (UpdateScheduler).
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as ValtanoApp
        val api = app.getApi()
        val prefs = app.getPrefs()
        // Without a session nothing is sent and success is returned, so WorkManager does not keep
        // retrying a signed-out phone.
        if (!api.http.hasSession()) return Result.success()
        return try {
            RazorpayPaymentHandler.variant0.syncUser(api, prefs)
            val report = UpdateFetcher.sync(app, api, prefs, SessionCache.cachedUser(prefs)?.id)
            val inbox = NotificationRepository.fetchNotifications(app, api, prefs, markRead = true)
            UpdateScheduler().processPendingItems(app, api, prefs, inbox)
            // Only a PendingState report asks for another run; any other report ends in success.
            if (report is PendingState) Result.retry() else Result.success()
        } catch (e: CancellationException) {
            // This handler comes before the broader ones because cancellation is itself an
            // Exception and would otherwise turn into a retry.
            throw e
        } catch (e: ApiException) {
            // A rejected request won't pass on a retry; only an unreachable or failing server is retried.
            if (e.code == 0 || e.code >= 500) Result.retry() else Result.failure()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    companion object {
        @JvmField
        val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /** Runs one sync as soon as there is a network, besides the periodic `valtano-sync`. */
        @JvmStatic
        fun schedule(context: Context) {
            // REPLACE cancels any queued or running one-off sync under this name, so repeated
            // calls leave a single request.
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java).setConstraints(constraints).build()
            WorkManager.getInstance(context).enqueueUniqueWork("valtano-sync-now", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
