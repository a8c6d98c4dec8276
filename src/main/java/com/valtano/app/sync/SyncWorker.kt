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
import unnamed.Address
import unnamed.ForumShopApi
import unnamed.ApiException
import unnamed.MagnifierHandle
import unnamed.NotificationRepository
import unnamed.SessionCache

import unnamed.stringValue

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
            sendProfileEdit(api, prefs)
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

    /** An edit saved for another account, or one that can't be read, is dropped unsent. */
    private suspend fun sendProfileEdit(api: ForumShopApi, prefs: MagnifierHandle) {
        val raw = prefs.pendingProfileEdit ?: return
        val pending = runCatching { JSONObject(raw) }.getOrNull()
        val cached = SessionCache.cachedUser(prefs)
        if (pending == null || cached == null || pending.optString("userId") != cached.id) {
            prefs.pendingProfileEdit = null
            return
        }
        val address = pending.optJSONObject("address")?.let { json ->
            val country = stringValue("country", json)
            Address(
                stringValue("line1", json),
                stringValue("line2", json),
                stringValue("city", json),
                stringValue("state", json),
                stringValue("stateCode", json),
                stringValue("pincode", json),
                if (country.isBlank()) "India" else country,
            )
        } ?: cached.address
        try {
            val updated = api.updateProfile(pending.optString("name", cached.name), pending.optString("phone", cached.phone), address)
            prefs.setCachedUser(updated.toJson().toString())
            prefs.preferences.edit().putLong("cached_user_synced_at", System.currentTimeMillis()).apply()
        } catch (e: ApiException) {
            if (e.code == 0 || e.code >= 500) throw e
        }
        prefs.pendingProfileEdit = null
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
