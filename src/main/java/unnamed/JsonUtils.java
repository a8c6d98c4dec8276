/*
 * Static JSON and request helpers shared by Java and Kotlin callers. The readers turn absent or
 * JSON-null keys into empty or null values. There are also a body check that raises an
 * ApiException, percent-encoding, object building from pairs, and a wifi-only update flag that is
 * read from other threads.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import android.content.Context;

import org.json.JSONObject;

public final class JsonUtils {
    /**
     * volatile, so a value written by setUpdateWifiOnly is seen by readers on other threads
     * without locking.
     */
    public static volatile boolean updateWifiOnly;

    public static String getString(String key, JSONObject json) {
        // isNull is true for a missing key and for JSON null, so both read as the empty string;
        // numbers and booleans come back as their text.
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    public static JSONObject getObject(String key, JSONObject json) {
        // Null when the key is absent or its value is not a JSON object.
        return json.optJSONObject(key);
    }

    public static String getOptString(String key, JSONObject json) {
        // Unlike getString, this gives null for both absent and JSON-null keys.
        return json.isNull(key) ? null : json.optString(key);
    }

    /** A response body that must be a JSON object; an empty answer fails like unreadable JSON. */
    public static JSONObject unwrap(JSONObject body) throws ApiException {
        if (body == null) {
            throw new ApiException(502, "The server returned an unexpected response.");
        }
        return body;
    }

    /** Percent-encodes one path segment or query value (spaces become %20). */
    public static String urlEncode(String value) {
        try {
            // URLEncoder form-encodes spaces as + and a literal plus as %2B, so replacing +
            // touches only spaces: "a b+c" becomes "a%20b%2Bc".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this branch is not expected to run.
            throw new AssertionError(e);
        }
    }

    /** Null values are written as JSON null, so the key is still sent. */
    @SafeVarargs
    public static JSONObject obj(Pair<String, ?>... pairs) throws JSONException {
        JSONObject json = new JSONObject();
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.getSecond();
            // JSONObject.put with a Java null would remove the key, which is why NULL is written
            // instead. A repeated key keeps the last value given.
            json.put(pair.getFirst(), value == null ? JSONObject.NULL : value);
        }
        return json;
    }

    /** The array's non-null entries as strings; a missing array gives an empty list. */
    public static List<String> stringList(JSONArray array) {
        List<String> result = new ArrayList<>();
        if (array == null) {
            return result;
        }
        for (int i = 0; i < array.length(); i++) {
            if (!array.isNull(i)) {
                // optString turns numbers and booleans into their text, and JSON nulls are skipped
                // rather than written as "null".
                result.add(array.optString(i));
            }
        }
        return result;
    }

    public static void setUpdateWifiOnly(Context context, boolean wifiOnly) {
        updateWifiOnly = wifiOnly;
    }

    public static void flowRow(Arrangement.Horizontal horizontalArrangement, Arrangement.Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, Composer composer, int changed) {
        ComponentBridge.flowRow(horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content, composer, 0);
    }

    /** An unread update announcement from the inbox: the update check decides whether it is shown. */
    public static boolean isPendingItem(NotificationItem item) {
        return !item.isRead() && NotificationRepositoryKt.isUpdateNotification(item);
    }
}
