package unnamed

import android.content.SharedPreferences
import org.json.JSONObject

object SessionCache {
    /** The signed-in user kept in prefs under `cached_user`, or null when absent or unreadable. */
    @JvmStatic
    fun cachedUser(sessionStore: MagnifierHandle): UserProfile? {
        val raw = (sessionStore.value as SharedPreferences).getString("cached_user", null) ?: return null
        return runCatching { UserProfile.fromJson(JSONObject(raw)) }.getOrNull()
    }
}
