/*
 * Stand-in for the app's backend (not available here): each member's notification inbox, /api/android/notifications*,
 * and the device reports the app sends, PUT /api/android/devices/{deviceId}. Notifications are made on the server side
 * only (add(...), used by tests and the start command); the app lists them newest first, marks them read (some by id,
 * or all) and deletes them. A device report is kept per device id, with the member who sent it, if any.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationsApi {
    public static final int DEFAULT_LIMIT = 50;
    public static final int MAX_LIMIT = 100;
    public static final List<String> CATEGORIES = List.of("announcement", "order", "booking", "wallet", "message", "update", "account");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private NotificationsApi() {
    }

    public static final class Notification {
        public final String id = Store.newId();
        public final String userId;
        public final String title;
        public final String body;
        public final String link;
        public final String category;
        public final String createdAt;
        public volatile String readAt;

        Notification(String userId, String title, String body, String link, String category, String createdAt) {
            this.userId = userId;
            this.title = title;
            this.body = body;
            this.link = link;
            this.category = category;
            this.createdAt = createdAt;
        }

        public JSONObject toJson() throws JSONException {
            return new JSONObject().put("id", id).put("title", title).put("body", body)
                    .put("link", link == null ? JSONObject.NULL : link).put("category", category)
                    .put("createdAt", createdAt).put("readAt", readAt == null ? JSONObject.NULL : readAt);
        }
    }

    public static final class DeviceReport {
        public final String deviceId;
        public final String userId;
        public final JSONObject report;
        public final String updatedAt;

        DeviceReport(String deviceId, String userId, JSONObject report, String updatedAt) {
            this.deviceId = deviceId;
            this.userId = userId;
            this.report = report;
            this.updatedAt = updatedAt;
        }
    }

    public static String now() {
        return TIME.format(Instant.now());
    }

    /** Puts a notification at the top of a member's inbox (server side only: the API has no route for it). */
    public static Notification add(BackendServer server, String userId, String title, String body, String link, String category) {
        if (!server.store.users.containsKey(userId)) {
            throw new IllegalArgumentException("No member " + userId);
        }
        if (!CATEGORIES.contains(category)) {
            throw new IllegalArgumentException("Unknown category " + category);
        }
        Notification notification = new Notification(userId, title, body == null ? "" : body, link, category, now());
        List<Notification> inbox = server.store.inbox(userId);
        synchronized (inbox) {
            inbox.add(0, notification);
        }
        return notification;
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/android/notifications", call -> list(server, call));
        server.route("POST", "/api/android/notifications/read", call -> markRead(server, call));
        server.route("POST", "/api/android/notifications/delete", call -> delete(server, call));
        server.route("PUT", "/api/android/devices/{deviceId}", call -> device(server, call));
    }

    private static Reply list(BackendServer server, Call call) throws JSONException {
        Store.User user = call.requireUser();
        int limit;
        try {
            limit = Integer.parseInt(call.query("limit", String.valueOf(DEFAULT_LIMIT)));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "limit must be a number");
        }
        if (limit < 1 || limit > MAX_LIMIT) {
            throw new ApiError(400, "limit must be between 1 and " + MAX_LIMIT);
        }
        String unreadParam = call.query("unread", "");
        boolean unreadOnly = unreadParam.equals("1") || unreadParam.equals("true");
        List<Notification> inbox = server.store.inbox(user.id);
        JSONArray items = new JSONArray();
        int unread = 0;
        synchronized (inbox) {
            for (Notification n : inbox) {
                if (n.readAt == null) {
                    unread++;
                }
                if (items.length() < limit && (!unreadOnly || n.readAt == null)) {
                    items.put(n.toJson());
                }
            }
        }
        return Reply.ok(new JSONObject().put("notifications", items).put("unread", unread));
    }

    /** {"all": true} or {"ids": [...]}: ids that are not the member's are ignored. */
    private static Set<String> selection(Call call) throws Exception {
        JSONObject body = call.body();
        if (body.optBoolean("all", false)) {
            return null;
        }
        JSONArray ids = body.optJSONArray("ids");
        if (ids == null) {
            throw new ApiError(400, "Send ids or all");
        }
        Set<String> selected = new HashSet<>();
        for (int i = 0; i < ids.length(); i++) {
            Object id = ids.get(i);
            if (!(id instanceof String)) {
                throw new ApiError(400, "ids must be strings");
            }
            selected.add((String) id);
        }
        return selected;
    }

    private static Reply markRead(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        Set<String> ids = selection(call);
        String at = now();
        List<Notification> inbox = server.store.inbox(user.id);
        int marked = 0;
        int unread = 0;
        synchronized (inbox) {
            for (Notification n : inbox) {
                if (n.readAt == null && (ids == null || ids.contains(n.id))) {
                    n.readAt = at;
                    marked++;
                }
                if (n.readAt == null) {
                    unread++;
                }
            }
        }
        return Reply.ok(new JSONObject().put("ok", true).put("marked", marked).put("unread", unread));
    }

    private static Reply delete(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        Set<String> ids = selection(call);
        List<Notification> inbox = server.store.inbox(user.id);
        int deleted;
        synchronized (inbox) {
            int before = inbox.size();
            inbox.removeIf(n -> ids == null || ids.contains(n.id));
            deleted = before - inbox.size();
        }
        return Reply.ok(new JSONObject().put("ok", true).put("deleted", deleted));
    }

    /** The app's device report: platform android, its version, and objects of permissions, preferences and consents. */
    private static Reply device(BackendServer server, Call call) throws Exception {
        String deviceId = call.param("deviceId");
        if (deviceId.length() > 100) {
            throw new ApiError(400, "Invalid device id");
        }
        JSONObject body = call.body();
        if (!"android".equals(body.optString("platform"))) {
            throw new ApiError(400, "platform must be android");
        }
        if (body.has("userId") && !body.has("appVersionName")) {
            // The push registration: the device is linked to the signed-in member; its report comes on its own.
            Store.User member = call.requireUser();
            if (!member.id.equals(body.optString("userId"))) {
                throw new ApiError(403, "Not your account");
            }
            DeviceReport known = server.store.devices.get(deviceId);
            server.store.devices.put(deviceId, new DeviceReport(deviceId, member.id, known == null ? new JSONObject() : known.report, now()));
            return Reply.ok(new JSONObject().put("ok", true).put("deviceId", deviceId));
        }
        if (body.optString("appVersionName").isEmpty() || !(body.opt("appVersionCode") instanceof Number)) {
            throw new ApiError(400, "appVersionName and appVersionCode are required");
        }
        for (String key : new String[]{"permissions", "preferences", "consents"}) {
            if (body.optJSONObject(key) == null) {
                throw new ApiError(400, key + " must be an object");
            }
        }
        Store.User user = call.user();
        DeviceReport report = new DeviceReport(deviceId, user == null ? null : user.id, body, now());
        server.store.devices.put(deviceId, report);
        server.store.deviceReportCount.incrementAndGet();
        return Reply.ok(new JSONObject().put("ok", true).put("deviceId", deviceId).put("updatedAt", report.updatedAt));
    }

    /** The last report of each device. */
    public static List<DeviceReport> reports(BackendServer server) {
        return new ArrayList<>(server.store.devices.values());
    }
}
