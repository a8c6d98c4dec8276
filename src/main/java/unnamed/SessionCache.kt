/*
 * Reads the cached signed-in user from the store, returning null instead of throwing when the
 * cached JSON is absent, malformed or has a blank id.
 */
package unnamed

import org.json.JSONObject

object SessionCache {
    /** A cached user that fails to parse or has a blank id counts as none. */
    @JvmStatic
    fun cachedUser(store: MagnifierHandle): UserProfile? = store.cachedUser
        ?.let { raw -> runCatching { UserProfile.fromJson(JSONObject(raw)) }.getOrNull() }
        ?.takeIf { it.id.isNotBlank() }
}
