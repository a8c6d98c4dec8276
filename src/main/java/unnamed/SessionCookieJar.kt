/*
 * Keeps OkHttp cookies for a fixed set of hosts, saved as a JSON array in shared preferences. The
 * constructor reloads the saved set. Every response from a listed host merges its cookies in and
 * writes the whole set back. HTTPS requests to a listed host get back the unexpired cookies whose
 * path is a prefix of the request path. Cookies are keyed by name only, so a cookie with the same
 * name but another path or host replaces the stored one. Both callbacks and persist synchronize on
 * the jar itself.
 */
package unnamed

import android.content.Context
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import org.json.JSONArray
import org.json.JSONObject

/**
 * The stored form of a cookie; expiresAt is epoch milliseconds, compared against
 * System.currentTimeMillis().
 */
data class StoredCookie(
    @JvmField val name: String,
    @JvmField val value: String,
    @JvmField val expiresAt: Long,
    @JvmField val path: String,
    @JvmField val secure: Boolean,
    @JvmField val httpOnly: Boolean,
)

/**
 * The site's cookies, shared by all of its hosts and kept in `rc_prefs` so the session outlives
 * the process. Other hosts neither set nor receive them. Callers lock the jar while they read or
 * change [cookies].
 */
class SessionCookieJar(context: Context, private val hosts: Set<String>) : CookieJar {
    private val prefs = context.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE)
    @JvmField
    val cookies = LinkedHashMap<String, StoredCookie>()

    init {
        // Unreadable saved JSON is dropped and the jar starts empty, rather than failing
        // construction.
        val saved = runCatching { JSONArray(prefs.getString("cookies", null) ?: "[]") }.getOrNull()
        // Blank saved paths become "/" so they match every request path; a later entry with the
        // same name overwrites an earlier one.
        saved?.mapObjects { c ->
            StoredCookie(c.str("name"), c.str("value"), c.optLong("expiresAt"), c.str("path").ifBlank { "/" },
                c.optBoolean("secure"), c.optBoolean("httpOnly"))
        }?.forEach { cookies[it.name] = it }
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Cookies from hosts outside the set are ignored, so they never enter storage.
        if (url.host !in hosts) return
        val now = System.currentTimeMillis()
        for (cookie in cookies) {
            // An already expired cookie is the server's way of deleting it.
            if (cookie.expiresAt <= now) {
                this.cookies.remove(cookie.name)
            } else {
                // A re-sent cookie overwrites value, expiry and flags under its name, keeping its
                // original position in the map's insertion order.
                this.cookies[cookie.name] = StoredCookie(cookie.name, cookie.value, cookie.expiresAt, cookie.path,
                    cookie.secure, cookie.httpOnly)
            }
        }
        // The full map is written after every response from a listed host, even when nothing
        // changed.
        persist()
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        // Plain HTTP requests get no cookies at all, whatever each cookie's secure flag says.
        if (!url.isHttps || url.host !in hosts) return emptyList()
        val now = System.currentTimeMillis()
        // Expired cookies are skipped here but stay stored until a response removes or replaces
        // them; the path test is a plain prefix match, e.g. path /api matches /api/orders.
        return cookies.values.filter { it.expiresAt > now && url.encodedPath.startsWith(it.path) }
            .map { toCookie(it, url.host) }
    }

    @Synchronized
    fun persist() {
        val array = JSONArray()
        for (c in cookies.values) {
            array.put(JSONObject().put("name", c.name).put("value", c.value).put("expiresAt", c.expiresAt)
                .put("path", c.path).put("secure", c.secure).put("httpOnly", c.httpOnly))
        }
        // apply() writes asynchronously, so the data may not be on disk yet when persist returns.
        prefs.edit().putString("cookies", array.toString()).apply()
    }

    companion object {
        /**
         * Rebuilds an OkHttp cookie for the requesting host; the host-only domain ties it to that
         * exact host rather than to a domain and its subdomains.
         */
        @JvmStatic
        fun toCookie(stored: StoredCookie, host: String): Cookie = Cookie.Builder()
            .name(stored.name)
            .value(stored.value)
            .expiresAt(stored.expiresAt)
            .hostOnlyDomain(host)
            .path(stored.path)
            .apply {
                if (stored.secure) secure()
                if (stored.httpOnly) httpOnly()
            }
            .build()
    }
}
