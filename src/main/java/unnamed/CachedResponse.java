/*
 * Pairs a JSON body with the savedAt number recorded for it.
 */
package unnamed;

import org.json.JSONObject;

public final class CachedResponse {
    public final JSONObject body;
    public final long savedAt;

    public CachedResponse(JSONObject body, long savedAt) {
        this.body = body;
        this.savedAt = savedAt;
    }
}
