/*
 * Builds a JSON description of the device, app, permissions and stored preferences, and sends it
 * to the server only when it differs from what was last sent for the same user. sync holds
 * syncMutex for its whole run, so concurrent calls run one at a time and each compares against the
 * snapshot the previous call recorded. A pending snapshot is written before the network call and
 * cleared only on success or when nothing changed, so a failed send leaves it in preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

object UpdateFetcher {
    @JvmField
    val syncMutex = Mutex()

    @JvmStatic
    fun buildDeviceInfo(context: Context, prefs: MagnifierHandle): JSONObject {
        val permissions = MimicPair.readPermissions(context)
        val json = JSONObject()
            .put("platform", "android")
            .put("appVersionName", "1.0.9")
            .put("appVersionCode", 10)
            .put(
                "deviceModel",
                "${Build.MANUFACTURER} ${Build.MODEL}".trim(),
            )
            .put("osVersion", "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            .put(
                "permissions",
                JSONObject()
                    .put("notifications", permissions.notifications)
                    .put("installUpdates", permissions.installUpdates)
                    .put("storage", permissions.storage)
                    .put("location", permissions.location.state),
            )
        // Keys that were never written fall back to their defaults, so a fresh install reports
        // autoUpdate true and the other three flags false.
        val preferences = prefs.data as SharedPreferences
        return json
            .put(
                "preferences",
                JSONObject()
                    .put(
                        "autoUpdate",
                        preferences.getBoolean("auto_update", true),
                    )
                    .put(
                        "updateWifiOnly",
                        preferences.getBoolean("update_wifi_only", false),
                    ),
            )
            .put(
                "consents",
                JSONObject()
                    .put("termsAccepted", preferences.getBoolean("valtano-consent-accepted-v1", false))
                    .put(
                        "updateDisclaimerAccepted",
                        preferences.getBoolean("update-disclaimer-accepted-v1", false),
                    ),
            )
    }

    suspend fun sync(
        context: Context,
        api: ForumShopApi,
        prefs: MagnifierHandle,
        userId: String?,
    ): Any =
        syncMutex.withLock {
            val info = buildDeviceInfo(context, prefs)
            val preferences = prefs.data as SharedPreferences
            // The comparison uses the serialized string, so every value, permission states
            // included, must match exactly for the send to be skipped; a first run has no stored
            // snapshot and always sends.
            val snapshot = info.toString()
            // A null userId counts as the empty string, which matches a stored empty user and
            // reports signedIn as false.
            val owner = userId ?: ""
            // Unchanged snapshot for the same user: only clear the pending snapshot.
            if (snapshot == preferences.getString("last_synced_device_snapshot", null) &&
                owner == preferences.getString("last_synced_device_user", null)
            ) {
                preferences.edit().putString("pending_device_snapshot", null).apply()
                return@withLock SyncResult(
                    syncedAt = preferences.getLong("last_device_sync_at", 0L),
                    signedIn = owner.length > 0,
                )
            }
            preferences.edit().putString("pending_device_snapshot", snapshot).apply()
            try {
                // The device id, snapshot, user and time are recorded only after updateDevice
                // returns without throwing.
                val deviceId = prefs.getOrCreateDeviceId()
                api.updateDevice(deviceId, JSONObject(snapshot))
                val now = System.currentTimeMillis()
                prefs.setLastSyncedDeviceSnapshot(snapshot)
                prefs.setLastSyncedDeviceUser(owner)
                prefs.setLastDeviceSyncAt(now)
                (prefs.data as SharedPreferences).edit().putString("pending_device_snapshot", null).apply()
                SyncResult(syncedAt = now, signedIn = owner.length > 0)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops instead of turning into a
                // pending result.
                throw e
            } catch (e: HttpException) {
                val status = e.statusCode
                // A non-zero status below 500 gives the next-sync message, while 0 or 500 and
                // above gives the back-online message: 404 gives the first, 503 the second.
                if (status != 0 && status < 500) {
                    PendingState("Saved on this phone. It's sent on the next sync.")
                } else {
                    PendingState("Saved on this phone. It's sent when you're back online.")
                }
            } catch (e: Exception) {
                // Any other failure returns the next-sync message; on every failure path the
                // pending snapshot stays stored.
                PendingState("Saved on this phone. It's sent on the next sync.")
            }
        }
}
