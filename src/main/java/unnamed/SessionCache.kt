package unnamed

import android.content.SharedPreferences
import org.json.JSONObject

object SessionCache {
    /** A cached user that fails to parse or has a blank id counts as none. */
    fun cachedUser(store: MagnifierHandle): UserProfile? = store.cachedUser
        ?.let { raw -> runCatching { UserProfile.fromJson(JSONObject(raw)) }.getOrNull() }
        ?.takeIf { it.id.isNotBlank() }
}

val MagnifierHandle.preferences: SharedPreferences
    get() = value as SharedPreferences

var MagnifierHandle.cachedUser: String?
    get() = preferences.getString("cached_user", null)
    set(user) = setCachedUser(user)
