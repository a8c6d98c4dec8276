package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonUtils {
    public static volatile boolean updateWifiOnly;

    public static String getString(String key, JSONObject json) {
        return json.isNull(key) ? "" : json.optString(key, "");
    }

    public static JSONObject getObject(String key, JSONObject json) {
        return json.optJSONObject(key);
    }

    public static String getOptString(String key, JSONObject json) {
        return json.isNull(key) ? null : json.optString(key);
    }

    public static void setUpdateWifiOnly(Context context, boolean wifiOnly) {
        updateWifiOnly = wifiOnly;
    }
}
