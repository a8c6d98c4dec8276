/*
 * Top-level JSON readers that match the JsonExtensions ones, but take the key first and the object
 * second.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

fun stringValue(key: String, json: JSONObject): String = JsonUtils.getString(key, json)

fun nullableString(key: String, json: JSONObject): String? = JsonUtils.getOptString(key, json)

/**
 * 0.0 is the answer for an absent key, a non-numeric value and a stored NaN alike.
 */
fun doubleValue(key: String, json: JSONObject): Double = json.optDouble(key, 0.0).takeUnless { it.isNaN() } ?: 0.0

fun nullableDoubleValue(key: String, json: JSONObject): Double? =
    if (json.isNull(key)) null else json.optDouble(key).takeUnless { it.isNaN() }

fun stringList(array: JSONArray?): List<String> {
    // A missing array yields an immutable empty list; otherwise the result is an ArrayList sized
    // to the array.
    if (array == null) return emptyList()
    val list = ArrayList<String>(array.length())
    for (index in 0 until array.length()) {
        if (!array.isNull(index)) list.add(array.optString(index))
    }
    return list
}
