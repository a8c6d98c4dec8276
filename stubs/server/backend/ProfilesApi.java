/*
 * Stand-in for the app's backend (not available here): members' public profiles (GET /api/forum/users/{username}:
 * name, handle, roles and their marketplace listings), blocking (POST / DELETE /api/forum/users/{username}/block) and
 * reports of a listing, a message or a member (POST /api/forum/reports, kept in Store.reports for the team). A profile
 * shows no e-mail, phone or address; while either member has blocked the other, the viewer sees none of the other's
 * listings. Blocking and reporting need a live `rc_session` (401 otherwise).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.time.Instant;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ProfilesApi {
    public static final List<String> TARGET_TYPES = List.of("listing", "message", "user");
    public static final int MAX_DETAILS = 2000;

    private ProfilesApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "/api/forum/users/{username}", call -> profile(store, call));
        server.route("POST", "/api/forum/users/{username}/block", call -> block(store, call, true));
        server.route("DELETE", "/api/forum/users/{username}/block", call -> block(store, call, false));
        server.route("POST", "/api/forum/reports", call -> report(store, call));
    }

    private static Store.User member(Store store, Call call) {
        Store.User user = store.userByUsername(call.param("username"));
        if (user == null) {
            throw new ApiError(404, "No one has that username.");
        }
        return user;
    }

    private static Reply profile(Store store, Call call) throws Exception {
        Store.User member = member(store, call);
        Store.User viewer = call.user();
        String viewerId = viewer == null ? null : viewer.id;
        JSONObject user = member.toJson();
        user.remove("email");
        user.remove("phone");
        user.remove("address");
        JSONArray listings = new JSONArray();
        if (!store.blockedEitherWay(viewerId, member.id)) {
            for (JSONObject listing : store.listings) {
                if (member.id.equals(listing.optString("authorId"))) {
                    listings.put(listing);
                }
            }
        }
        boolean blocked = viewer != null && store.blockedBy(viewer.id).contains(member.id);
        return Reply.ok(new JSONObject().put("user", user).put("listings", listings).put("blocked", blocked));
    }

    private static Reply block(Store store, Call call, boolean block) throws Exception {
        Store.User viewer = call.requireUser();
        Store.User member = member(store, call);
        if (member.id.equals(viewer.id)) {
            throw new ApiError(400, "You can't block yourself.");
        }
        if (block) {
            store.blockedBy(viewer.id).add(member.id);
        } else {
            store.blockedBy(viewer.id).remove(member.id);
        }
        return Reply.ok(new JSONObject().put("ok", true).put("blocked", block));
    }

    private static Reply report(Store store, Call call) throws Exception {
        Store.User reporter = call.requireUser();
        JSONObject body = call.body();
        String targetType = body.optString("targetType");
        String targetId = body.optString("targetId").trim();
        String reason = body.optString("reason").trim();
        String details = body.optString("details").trim();
        if (!TARGET_TYPES.contains(targetType)) {
            throw new ApiError(400, "Unknown report target.");
        }
        if (targetId.isEmpty()) {
            throw new ApiError(400, "Say what you are reporting.");
        }
        if (reason.isEmpty()) {
            throw new ApiError(400, "Choose a reason.");
        }
        if (details.length() > MAX_DETAILS) {
            throw new ApiError(400, "Keep the details under " + MAX_DETAILS + " characters.");
        }
        if ("listing".equals(targetType) && store.listings.stream().noneMatch(l -> targetId.equals(l.optString("id")))) {
            throw new ApiError(404, "That listing doesn't exist.");
        }
        if ("user".equals(targetType)) {
            if (!store.users.containsKey(targetId)) {
                throw new ApiError(404, "That member doesn't exist.");
            }
            if (targetId.equals(reporter.id)) {
                throw new ApiError(400, "You can't report yourself.");
            }
        }
        JSONObject report = new JSONObject().put("id", "report-" + (store.reports.size() + 1))
                .put("reporterId", reporter.id).put("targetType", targetType).put("targetId", targetId)
                .put("reason", reason).put("details", details)
                .put("messageText", body.isNull("messageText") ? JSONObject.NULL : body.optString("messageText"))
                .put("createdAt", Instant.now().toString());
        store.reports.add(report);
        return Reply.ok(new JSONObject().put("ok", true).put("id", report.getString("id")));
    }
}
