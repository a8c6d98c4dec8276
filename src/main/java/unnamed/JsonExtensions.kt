/*
 * Kotlin extension readers for org.json objects and arrays; the string readers delegate to
 * JsonUtils.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.str(key: String): String = JsonUtils.getString(key, this)

fun JSONObject.strOrNull(key: String): String? = JsonUtils.getOptString(key, this)

fun JSONObject.objOpt(key: String): JSONObject? = optJSONObject(key)

/**
 * A missing, null or non-numeric value reads as 0.0.
 */
fun JSONObject.num(key: String): Double = numOrNull(key) ?: 0.0

fun JSONObject.numOrNull(key: String): Double? =
    if (isNull(key)) null else optDouble(key).takeUnless { it.isNaN() }

/** Maps the array's object entries; entries that are not objects are skipped. */
inline fun <T> JSONArray.mapObjects(transform: (JSONObject) -> T): List<T> {
    // Sized for the whole array. For [{…}, 3, null] the result holds one element.
    val result = ArrayList<T>(length())
    for (i in 0 until length()) {
        val item = optJSONObject(i) ?: continue
        result.add(transform(item))
    }
    return result
}
