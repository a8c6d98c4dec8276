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
import org.json.JSONObject
import unnamed.ForumShopApi
import unnamed.ApiException
import unnamed.MagnifierHandle
import unnamed.NotificationRepository
import unnamed.RazorpayPaymentHandler
import unnamed.SessionCache


/**
 * Background sync: sends a profile edit and a device report saved while offline, the reads queued
 * on this phone, and loads the inbox, posting new notifications.
 */
class SyncWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val app = applicationContext as ValtanoApp
        val api = app.getApi()
        val prefs = app.getPrefs()
        if (!api.http.hasSession()) return Result.success()
        return try {
            RazorpayPaymentHandler.variant0.syncUser(api, prefs)
            sendDeviceSnapshot(api, prefs)
            NotificationRepository.fetchNotifications(app, api, prefs, markRead = true)
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (e: ApiException) {
            // A rejected request won't pass on a retry; only an unreachable or failing server is retried.
            if (e.code == 0 || e.code >= 500) Result.retry() else Result.failure()
        } catch (e: Exception) {
            Result.retry()
        }
    }

    private suspend fun sendDeviceSnapshot(api: ForumShopApi, prefs: MagnifierHandle) {
        val snapshot = prefs.preferences.getString("pending_device_snapshot", null) ?: return
        api.updateDevice(prefs.getOrCreateDeviceId(), JSONObject(snapshot))
        prefs.preferences.edit()
            .remove("pending_device_snapshot")
            .putString("last_synced_device_snapshot", snapshot)
            .putString("last_synced_device_user", SessionCache.cachedUser(prefs)?.id ?: "")
            .putLong("last_device_sync_at", System.currentTimeMillis())
            .apply()
    }

    companion object {
        @JvmField
        val constraints: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        /** Runs one sync as soon as there is a network, besides the periodic `valtano-sync`. */
        @JvmStatic
        fun schedule(context: Context) {
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java).setConstraints(constraints).build()
            WorkManager.getInstance(context).enqueueUniqueWork("valtano-sync-now", ExistingWorkPolicy.REPLACE, request)
        }
    }
}
