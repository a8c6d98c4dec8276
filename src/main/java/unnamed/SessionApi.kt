/*
 * Extension calls on the forum-shop API. They check whether the stored session is still valid,
 * read the server's copy of this device's update settings, and link the device to the signed-in
 * account.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import org.json.JSONObject

class UpdateConfig(val wifiOnly: Boolean, val autoUpdate: Boolean)

/** Succeeds with false when the server no longer knows the session; fails when it can't be asked. */
suspend fun ForumShopApi.refreshSession(): Result<Boolean> = try {
    Result.success(fetchCurrentUser() != null)
} catch (e: CancellationException) {
    // Cancellation is rethrown so the calling coroutine still stops instead of receiving a failed
    // Result.
    throw e
} catch (e: Exception) {
    Result.failure(e)
}

/** The update settings this device last reported, as the server keeps them. */
suspend fun ForumShopApi.fetchUpdateConfig(): UpdateConfig {
    // A null body is treated like an empty object, so it ends in the missing-preferences exception
    // below.
    val data = http.get("/api/android/devices/${http.deviceId}") ?: JSONObject()
    // The settings may sit under a `device` wrapper or at the top level; when the wrapper is
    // present, only it is searched.
    val preferences = (data.optJSONObject("device") ?: data).optJSONObject("preferences")
        ?: throw IllegalStateException("No update settings are stored for this device.")
    // Absent flags default to updating on any network with automatic updates on.
    return UpdateConfig(
        wifiOnly = preferences.optBoolean("updateWifiOnly", false),
        autoUpdate = preferences.optBoolean("autoUpdate", true),
    )
}

/** Links this device to the signed-in account, so notifications for the account reach it. */
suspend fun ForumShopApi.registerPushDevice(userId: String) {
    updateDevice(http.deviceId, JSONObject().put("platform", "android").put("userId", userId))
}
