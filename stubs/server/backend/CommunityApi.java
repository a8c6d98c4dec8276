/*
 * Stand-in for the app's backend (not available here): the community settings of the signed-in member. Choosing a
 * username (/api/forum/users/me/username: GET checks one's availability, PUT takes it), the accounts the member
 * blocked (/api/forum/users/me/blocks) and requests for a community role (/api/forum/roles/requests: list, send,
 * withdraw with ?id=). Every route needs a live `rc_session` cookie.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers six handlers on the BackendServer that read and change the signed-in member's
 * Store.User and the per-member lists Store keeps. Checking and setting a username both go through
 * unavailable: a name that fails USERNAME gives the 400 case, and a name held by a different
 * member gives the 409 case. The setter re-checks and assigns while holding the store's lock, so
 * the check and the write happen as one step for any caller using that same lock. Role requests
 * are JSONObjects in the list Store.roleRequests returns. Sending one appends a "pending" entry
 * under that list's lock, withdrawing one changes its status, and both answer with the view
 * roleRequests builds.
 */
public final class CommunityApi {
    public static final Pattern USERNAME = Pattern.compile("^[a-z][a-z0-9_]{2,19}$");
    /** The roles a member may ask for (owner and admin are given, never requested), with their names. */
    public static final List<String[]> REQUESTABLE = List.of(
            new String[]{"hobbyist", "Hobbyist", "You fly for fun and share your builds."},
            new String[]{"rd", "R&D", "You design, test or research drone hardware or software."},
            new String[]{"influencer", "Influencer", "You make videos or posts about flying for an audience."},
            new String[]{"techEnthusiast", "Tech enthusiast", "You follow the tech closely and help others with it."});

    private CommunityApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "/api/forum/users/me/username", call -> checkUsername(store, call));
        server.route("PUT", "/api/forum/users/me/username", call -> setUsername(store, call));
        server.route("GET", "/api/forum/users/me/blocks", call -> blocks(store, call));
        server.route("GET", "/api/forum/roles/requests", call -> roleRequests(store, call.requireUser()));
        server.route("POST", "/api/forum/roles/requests", call -> requestRole(store, call));
        server.route("DELETE", "/api/forum/roles/requests", call -> withdraw(store, call));
    }

    /** Null when the member may take the name, else why not. */
    static String unavailable(Store store, Store.User me, String username) {
        if (!USERNAME.matcher(username).matches()) {
            return "3\u201320 characters: lowercase letters, numbers and underscores, starting with a letter.";
        }
        Store.User holder = store.userByUsername(username);
        return holder == null || holder == me ? null : "That username is taken.";
    }

    private static Reply checkUsername(Store store, Call call) throws JSONException {
        Store.User me = call.requireUser();
        String username = call.query("username", "");
        if (username.isEmpty()) {
            return Reply.ok(new JSONObject().put("username", me.username == null ? JSONObject.NULL : me.username));
        }
        String error = unavailable(store, me, username);
        return Reply.ok(new JSONObject().put("available", error == null).put("error", error == null ? JSONObject.NULL : error));
    }

    private static Reply setUsername(Store store, Call call) throws Exception {
        Store.User me = call.requireUser();
        String username = call.body().optString("username").trim();
        synchronized (store) {
            String error = unavailable(store, me, username);
            if (error != null) {
                throw new ApiError(USERNAME.matcher(username).matches() ? 409 : 400, error);
            }
            me.username = username;
        }
        return Reply.ok(new JSONObject().put("username", username));
    }

    private static Reply blocks(Store store, Call call) throws JSONException {
        Store.User me = call.requireUser();
        JSONArray blocked = new JSONArray();
        for (String id : store.blockedBy(me.id)) {
            Store.User user = store.users.get(id);
            if (user != null) {
                blocked.put(new JSONObject().put("id", user.id).put("name", user.name)
                        .put("username", user.username == null ? JSONObject.NULL : user.username));
            }
        }
        return Reply.ok(new JSONObject().put("blocked", blocked));
    }

    /** The roles the member doesn't hold ("held" is true while a request for one waits), and their requests. */
    private static Reply roleRequests(Store store, Store.User me) throws JSONException {
        List<JSONObject> requests = store.roleRequests(me.id);
        JSONArray roles = new JSONArray();
        for (String[] role : REQUESTABLE) {
            if (!me.roles.contains(role[0])) {
                roles.put(new JSONObject().put("id", role[0]).put("key", role[0]).put("name", role[1])
                        .put("description", role[2]).put("held", pending(requests, role[0]) != null));
            }
        }
        JSONArray list = new JSONArray();
        for (int i = requests.size() - 1; i >= 0; i--) {
            JSONObject request = requests.get(i);
            list.put(new JSONObject().put("id", request.getString("id")).put("roleName", request.getString("roleName"))
                    .put("status", request.getString("status")));
        }
        return Reply.ok(new JSONObject().put("roles", roles).put("requests", list));
    }

    private static JSONObject pending(List<JSONObject> requests, String role) {
        for (JSONObject request : requests) {
            if (request.optString("role").equals(role) && request.optString("status").equals("pending")) {
                return request;
            }
        }
        return null;
    }

    private static Reply requestRole(Store store, Call call) throws Exception {
        Store.User me = call.requireUser();
        JSONObject body = call.body();
        String role = body.optString("role");
        String[] found = null;
        for (String[] r : REQUESTABLE) {
            if (r[0].equals(role)) {
                found = r;
            }
        }
        if (found == null) {
            throw new ApiError(400, "That role can't be requested.");
        }
        List<JSONObject> requests = store.roleRequests(me.id);
        synchronized (requests) {
            if (me.roles.contains(role)) {
                throw new ApiError(409, "You already hold that role.");
            }
            if (pending(requests, role) != null) {
                throw new ApiError(409, "You already asked for that role.");
            }
            requests.add(new JSONObject().put("id", Store.newId()).put("role", role).put("roleName", found[1])
                    .put("note", body.optString("note").trim()).put("status", "pending"));
        }
        return roleRequests(store, me);
    }

    private static Reply withdraw(Store store, Call call) throws JSONException {
        Store.User me = call.requireUser();
        String id = call.query("id", "");
        for (JSONObject request : store.roleRequests(me.id)) {
            if (request.getString("id").equals(id)) {
                if (!request.getString("status").equals("pending")) {
                    throw new ApiError(409, "Only a request waiting for review can be withdrawn.");
                }
                request.put("status", "withdrawn");
                return roleRequests(store, me);
            }
        }
        throw new ApiError(404, "There is no such request.");
    }
}
