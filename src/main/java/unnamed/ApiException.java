/*
 * Carries a numeric status code and an optional JSON body alongside the message; the two-argument
 * constructor leaves body null.
 */
package unnamed;

import java.io.IOException;

import org.json.JSONObject;

public class ApiException extends IOException {
    public final int code;
    public final JSONObject body;

    public ApiException(int code, String message) {
        this(message, null, code);
    }

    public ApiException(String message, JSONObject body, int code) {
        super(message);
        this.body = body;
        this.code = code;
    }

    public int getStatusCode() {
        return this.code;
    }
}
