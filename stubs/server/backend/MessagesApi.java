/*
 * Stand-in for the app's backend (not available here): private messages between members, end to end encrypted on the
 * phones. Devices register their public keys (POST /api/forum/e2e/devices); a conversation is opened with a member by
 * id or username, or from a listing with its seller (POST /api/forum/messages); each message is an envelope the sender
 * encrypted for every device of both members, which this server checks for shape, stores and relays, and never
 * decrypts. Open event streams (GET /api/forum/messages/events) of the other member get an event on each new message,
 * and the sender's on "seen". Members blocked either way don't see each other's conversations and can't message.
 * Also member search for the "To" field (GET /api/forum/users/search).
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MessagesApi {
    public static final long KEEP_ALIVE_MILLIS = 15000;

    private MessagesApi() {
    }

    public static final class Device {
        public final String deviceId;
        public final String userId;
        public volatile String encKey;
        public volatile String signKey;
        public volatile String platform;
        public volatile String label;
        public volatile boolean active = true;

        Device(String deviceId, String userId) {
            this.deviceId = deviceId;
            this.userId = userId;
        }

        JSONObject toJson() throws JSONException {
            return new JSONObject().put("deviceId", deviceId).put("userId", userId).put("encKey", encKey)
                    .put("signKey", signKey).put("platform", platform).put("label", label).put("active", active);
        }
    }

    public static final class Message {
        public final String id = Store.newId();
        public final String senderId;
        public final String createdAt = NotificationsApi.now();
        public final String clientId;
        public final JSONObject e2e;
        public volatile String status = "sent";

        Message(String senderId, String clientId, JSONObject e2e) {
            this.senderId = senderId;
            this.clientId = clientId;
            this.e2e = e2e;
        }
    }

    public static final class Thread {
        public final String id = Store.newId();
        public final String a;
        public final String b;
        public final String listingId;
        public final String listingTitle;
        public final String listingSlug;
        public final List<Message> messages = new CopyOnWriteArrayList<>();
        /** Per member, how many messages their deleting of the conversation cleared from their view. */
        public final Map<String, Integer> cleared = new ConcurrentHashMap<>();

        Thread(String a, String b, String listingId, String listingTitle, String listingSlug) {
            this.a = a;
            this.b = b;
            this.listingId = listingId;
            this.listingTitle = listingTitle;
            this.listingSlug = listingSlug;
        }

        String other(String userId) {
            return userId.equals(a) ? b : a;
        }

        List<Message> visible(String userId) {
            List<Message> all = new ArrayList<>(messages);
            return all.subList(Math.min(cleared.getOrDefault(userId, 0), all.size()), all.size());
        }
    }

    /** Devices by id, conversations by id, and each member's open event streams. */
    public static final class State {
        public final Map<String, Device> devices = new ConcurrentHashMap<>();
        public final Map<String, Thread> threads = new ConcurrentHashMap<>();
        public final Map<String, Set<OutputStream>> streams = new ConcurrentHashMap<>();
    }

    static void register(BackendServer server) {
        server.route("POST", "/api/forum/e2e/devices", call -> registerDevice(server, call));
        server.route("GET", "/api/forum/messages", call -> list(server, call));
        server.route("POST", "/api/forum/messages", call -> open(server, call));
        server.route("GET", "/api/forum/messages/events", call -> events(server, call));
        server.route("GET", "/api/forum/messages/{id}", call -> thread(server, call));
        server.route("POST", "/api/forum/messages/{id}", call -> send(server, call));
        server.route("DELETE", "/api/forum/messages/{id}", call -> delete(server, call));
        server.route("POST", "/api/forum/messages/{id}/seen", call -> seen(server, call));
        server.route("GET", "/api/forum/users/search", call -> search(server, call));
    }

    private static State state(BackendServer server) {
        return server.store.messages;
    }

    private static void checkKey(String base64) {
        try {
            Object key = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
            if (((ECPublicKey) key).getParams().getCurve().getField().getFieldSize() != 256) {
                throw new IllegalArgumentException();
            }
        } catch (Exception e) {
            throw new ApiError(400, "Keys must be P-256 public keys");
        }
    }

    private static Reply registerDevice(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        String deviceId = body.optString("deviceId", "").trim();
        if (deviceId.isEmpty() || deviceId.length() > 100) {
            throw new ApiError(400, "deviceId is required");
        }
        checkKey(body.optString("encKey", ""));
        checkKey(body.optString("signKey", ""));
        Device device = state(server).devices.computeIfAbsent(deviceId, id -> new Device(id, user.id));
        if (!device.userId.equals(user.id)) {
            throw new ApiError(409, "That device belongs to another member");
        }
        device.encKey = body.getString("encKey");
        device.signKey = body.getString("signKey");
        device.platform = body.optString("platform", "web");
        String label = body.optString("label", "");
        device.label = label.substring(0, Math.min(label.length(), 60));
        device.active = true;
        return Reply.ok(new JSONObject().put("device", device.toJson()));
    }

    private static JSONObject summary(BackendServer server, String userId) throws JSONException {
        Store.User user = server.store.users.get(userId);
        return new JSONObject().put("id", userId).put("name", user == null ? "Member" : user.name)
                .put("username", user == null || user.username == null ? JSONObject.NULL : user.username);
    }

    private static JSONObject messageJson(BackendServer server, Message message, String viewer) throws JSONException {
        Device sender = state(server).devices.get(message.e2e.optString("sd"));
        return new JSONObject().put("id", message.id).put("senderId", message.senderId)
                .put("isMine", message.senderId.equals(viewer)).put("createdAt", message.createdAt)
                .put("status", message.status).put("clientId", message.clientId == null ? JSONObject.NULL : message.clientId)
                .put("e2e", message.e2e).put("senderSignKey", sender == null ? JSONObject.NULL : sender.signKey);
    }

    /** A conversation the member may see: theirs, and not with a member blocked either way. */
    private static Thread member(BackendServer server, Call call, Store.User user) {
        Thread thread = state(server).threads.get(call.param("id"));
        if (thread == null || !(user.id.equals(thread.a) || user.id.equals(thread.b))
                || server.store.blockedEitherWay(thread.a, thread.b)) {
            throw new ApiError(404, "Conversation not found");
        }
        return thread;
    }

    /** Messages to the member count as delivered once their app has fetched them. */
    private static void delivered(List<Message> messages, String userId) {
        for (Message message : messages) {
            if (!message.senderId.equals(userId) && message.status.equals("sent")) {
                message.status = "delivered";
            }
        }
    }

    private static Reply list(BackendServer server, Call call) throws JSONException {
        Store.User user = call.requireUser();
        List<Thread> mine = new ArrayList<>();
        for (Thread thread : state(server).threads.values()) {
            if ((user.id.equals(thread.a) || user.id.equals(thread.b)) && !server.store.blockedEitherWay(thread.a, thread.b)
                    && !thread.visible(user.id).isEmpty()) {
                mine.add(thread);
            }
        }
        mine.sort((x, y) -> last(y).createdAt.compareTo(last(x).createdAt));
        JSONArray threads = new JSONArray();
        for (Thread thread : mine) {
            List<Message> visible = thread.visible(user.id);
            int unread = 0;
            for (Message message : visible) {
                if (!message.senderId.equals(user.id) && !message.status.equals("seen")) {
                    unread++;
                }
            }
            delivered(visible, user.id);
            Message last = last(thread);
            threads.put(new JSONObject().put("id", thread.id)
                    .put("listingTitle", thread.listingTitle == null ? JSONObject.NULL : thread.listingTitle)
                    .put("other", summary(server, thread.other(user.id))).put("lastMessageAt", last.createdAt)
                    .put("unread", unread).put("lastMessage", messageJson(server, last, user.id)));
        }
        return Reply.ok(new JSONObject().put("threads", threads));
    }

    private static Message last(Thread thread) {
        return thread.messages.get(thread.messages.size() - 1);
    }

    private static Reply open(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        String listingId = body.optString("listingId", "");
        JSONObject listing = null;
        for (JSONObject candidate : server.store.listings) {
            if (!listingId.isEmpty() && listingId.equals(candidate.optString("id"))) {
                listing = candidate;
            }
        }
        if (!listingId.isEmpty() && listing == null) {
            throw new ApiError(404, "Listing not found");
        }
        Store.User recipient = null;
        String recipientId = body.optString("recipientId", "");
        String username = body.optString("username", "").trim();
        if (!recipientId.isEmpty()) {
            recipient = server.store.users.get(recipientId);
        } else if (!username.isEmpty()) {
            recipient = server.store.userByUsername(username.startsWith("@") ? username.substring(1) : username);
        } else if (listing != null) {
            recipient = server.store.users.get(listing.optString("authorId"));
        }
        if (recipient == null) {
            throw new ApiError(404, "No member with that username.");
        }
        if (recipient.id.equals(user.id)) {
            throw new ApiError(400, "You can't message yourself.");
        }
        if (server.store.blockedEitherWay(user.id, recipient.id)) {
            throw new ApiError(403, "You can't message this member.");
        }
        String key = listing == null ? null : listing.optString("id");
        for (Thread thread : state(server).threads.values()) {
            boolean members = (thread.a.equals(user.id) && thread.b.equals(recipient.id))
                    || (thread.b.equals(user.id) && thread.a.equals(recipient.id));
            if (members && java.util.Objects.equals(thread.listingId, key)) {
                return Reply.ok(new JSONObject().put("threadId", thread.id));
            }
        }
        Thread thread = new Thread(user.id, recipient.id, key, listing == null ? null : listing.optString("title"),
                listing == null ? null : listing.optString("slug"));
        state(server).threads.put(thread.id, thread);
        return Reply.ok(new JSONObject().put("threadId", thread.id));
    }

    private static Reply thread(BackendServer server, Call call) throws JSONException {
        Store.User user = call.requireUser();
        Thread thread = member(server, call, user);
        String other = thread.other(user.id);
        JSONArray devices = new JSONArray();
        for (Device device : state(server).devices.values()) {
            if (device.userId.equals(user.id) || device.userId.equals(other)) {
                devices.put(device.toJson());
            }
        }
        List<Message> visible = thread.visible(user.id);
        delivered(visible, user.id);
        JSONArray messages = new JSONArray();
        for (Message message : visible) {
            messages.put(messageJson(server, message, user.id));
        }
        JSONObject info = new JSONObject().put("id", thread.id)
                .put("listingTitle", thread.listingTitle == null ? JSONObject.NULL : thread.listingTitle)
                .put("listingSlug", thread.listingSlug == null ? JSONObject.NULL : thread.listingSlug)
                .put("other", summary(server, other))
                .put("blockedByMe", server.store.blockedBy(user.id).contains(other));
        return Reply.ok(new JSONObject().put("thread", info).put("devices", devices).put("messages", messages));
    }

    /** Checks the envelope's shape: the sender's own active device, base64 fields, one wrapped key per member device. */
    private static JSONObject envelope(BackendServer server, Thread thread, Store.User user, JSONObject e2e) {
        if (e2e == null) {
            throw new ApiError(400, "Messages must be encrypted");
        }
        try {
            Device sender = state(server).devices.get(e2e.getString("sd"));
            if (sender == null || !sender.userId.equals(user.id) || !sender.active) {
                throw new ApiError(400, "Unknown sending device");
            }
            for (String field : new String[]{"epk", "iv", "ct", "sig"}) {
                Base64.getDecoder().decode(e2e.getString(field));
            }
            JSONArray keys = e2e.getJSONArray("keys");
            if (keys.length() == 0) {
                throw new ApiError(400, "No devices to encrypt to");
            }
            for (int i = 0; i < keys.length(); i++) {
                JSONObject key = keys.getJSONObject(i);
                Device device = state(server).devices.get(key.getString("d"));
                if (device == null || !(device.userId.equals(thread.a) || device.userId.equals(thread.b))) {
                    throw new ApiError(400, "A key is for a device outside this conversation");
                }
                Base64.getDecoder().decode(key.getString("iv"));
                Base64.getDecoder().decode(key.getString("k"));
            }
            return e2e;
        } catch (JSONException | IllegalArgumentException e) {
            throw new ApiError(400, "Malformed encrypted message");
        }
    }

    private static Reply send(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        Thread thread = member(server, call, user);
        JSONObject body = call.body();
        String clientId = body.optString("clientId", "");
        for (Message message : thread.messages) {
            if (!clientId.isEmpty() && clientId.equals(message.clientId) && message.senderId.equals(user.id)) {
                return Reply.ok(new JSONObject().put("message", messageJson(server, message, user.id)));
            }
        }
        Message message = new Message(user.id, clientId.isEmpty() ? null : clientId,
                envelope(server, thread, user, body.optJSONObject("e2e")));
        thread.messages.add(message);
        thread.cleared.remove(thread.other(user.id));
        publish(server, thread.other(user.id), "message-new");
        return Reply.ok(new JSONObject().put("message", messageJson(server, message, user.id)));
    }

    private static Reply seen(BackendServer server, Call call) {
        Store.User user = call.requireUser();
        Thread thread = member(server, call, user);
        boolean changed = false;
        for (Message message : thread.messages) {
            if (!message.senderId.equals(user.id) && !message.status.equals("seen")) {
                message.status = "seen";
                changed = true;
            }
        }
        if (changed) {
            publish(server, thread.other(user.id), "message-seen");
        }
        return Reply.noContent();
    }

    private static Reply delete(BackendServer server, Call call) {
        Store.User user = call.requireUser();
        Thread thread = member(server, call, user);
        thread.cleared.put(user.id, thread.messages.size());
        return Reply.noContent();
    }

    /** Sends the named event to every open stream of the member. */
    public static void publish(BackendServer server, String userId, String event) {
        byte[] bytes = ("event: " + event + "\ndata: {}\n\n").getBytes(StandardCharsets.UTF_8);
        for (OutputStream out : state(server).streams.getOrDefault(userId, Set.of())) {
            try {
                synchronized (out) {
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                state(server).streams.get(userId).remove(out);
            }
        }
    }

    /** A server-sent event stream held open on this thread, with a comment line every 15 s, until the app leaves it. */
    private static Reply events(BackendServer server, Call call) throws Exception {
        Store.User user = call.requireUser();
        HttpExchange exchange = call.exchange;
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream");
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(200, 0);
        OutputStream out = exchange.getResponseBody();
        Set<OutputStream> streams = state(server).streams.computeIfAbsent(user.id, k -> ConcurrentHashMap.newKeySet());
        streams.add(out);
        try {
            synchronized (out) {
                out.write(": connected\n\n".getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            while (streams.contains(out)) {
                java.lang.Thread.sleep(KEEP_ALIVE_MILLIS);
                synchronized (out) {
                    out.write(": keep-alive\n\n".getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (IOException | InterruptedException e) {
            // The app closed the stream, or the server is stopping.
        } finally {
            streams.remove(out);
            exchange.close();
        }
        // The reply was streamed above: the server's own reply after this finds the exchange closed.
        return Reply.noContent();
    }

    /** Closes every open stream of the member (a dropped connection, for tests of the app's reconnecting). */
    public static void dropStreams(BackendServer server, String userId) {
        for (OutputStream out : state(server).streams.getOrDefault(userId, Set.of())) {
            state(server).streams.get(userId).remove(out);
            try {
                out.close();
            } catch (IOException ignored) {
                // Already closed.
            }
        }
    }

    /** A device of a member registered on the server side (another phone of theirs, in tests). */
    public static Device addDevice(BackendServer server, String userId, String deviceId, String encKey, String signKey, String label) {
        Device device = state(server).devices.computeIfAbsent(deviceId, id -> new Device(id, userId));
        device.encKey = encKey;
        device.signKey = signKey;
        device.platform = "android";
        device.label = label;
        return device;
    }

    /** The conversation between two members (without a listing), opened on the server side if there is none. */
    public static Thread conversation(BackendServer server, String a, String b) {
        for (Thread thread : state(server).threads.values()) {
            if (thread.listingId == null && ((thread.a.equals(a) && thread.b.equals(b)) || (thread.a.equals(b) && thread.b.equals(a)))) {
                return thread;
            }
        }
        Thread thread = new Thread(a, b, null, null, null);
        state(server).threads.put(thread.id, thread);
        return thread;
    }

    /** Stores an envelope a member's other device sent into the conversation and tells the other member's streams. */
    public static Message post(BackendServer server, Thread thread, String senderId, JSONObject e2e) {
        Message message = new Message(senderId, null, e2e);
        thread.messages.add(message);
        publish(server, thread.other(senderId), "message-new");
        return message;
    }

    private static Reply search(BackendServer server, Call call) throws JSONException {
        Store.User user = call.requireUser();
        String query = call.query("q", "").trim().toLowerCase(Locale.ROOT);
        if (query.startsWith("@")) {
            query = query.substring(1);
        }
        JSONArray users = new JSONArray();
        if (!query.isEmpty()) {
            for (Store.User candidate : server.store.users.values()) {
                String username = candidate.username == null ? "" : candidate.username.toLowerCase(Locale.ROOT);
                boolean match = username.contains(query) || candidate.name.toLowerCase(Locale.ROOT).contains(query);
                if (match && candidate.username != null && !candidate.id.equals(user.id)
                        && !server.store.blockedEitherWay(user.id, candidate.id) && users.length() < 8) {
                    users.put(summary(server, candidate.id));
                }
            }
        }
        return Reply.ok(new JSONObject().put("users", users));
    }
}
