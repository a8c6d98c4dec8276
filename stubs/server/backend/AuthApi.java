/*
 * Stand-in for the app's backend (not available here): accounts and sessions, /api/auth/*. A session is the
 * `rc_session` cookie; a request without a live one is answered 401 {"error":"Not signed in"}.
 */
package backend;

import backend.BackendServer.Reply;

import org.json.JSONObject;

public final class AuthApi {
    private AuthApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/auth/me", call -> Reply.ok(new JSONObject().put("user", call.requireUser().toJson())));
    }
}
