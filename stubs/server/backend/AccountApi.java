/*
 * Stand-in for the app's backend (not available here): accounts, /api/auth/* (codes, sign-up, sign-in with a password
 * or an e-mailed code, password reset, sign-out), the member's profile (PATCH /api/forum/users/me) and account
 * deletion requests (/api/account/deletion). It stands in for e-mail too: each code it "sends" is logged and kept in
 * Store.mailed. A request without a live `rc_session` cookie where one is needed is answered 401.
 */
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountApi {
    public static final List<String> CODE_PURPOSES = List.of("signin", "signup", "reset");
    private static final Pattern EMAIL = Pattern.compile("[A-Za-z0-9._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final String[] ADDRESS_FIELDS = {"line1", "line2", "city", "state", "stateCode", "pincode", "country"};

    private AccountApi() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "/api/auth/request-code", call -> requestCode(store, call));
        server.route("POST", "/api/auth/signup", call -> signUp(store, call));
        server.route("POST", "/api/auth/signin", call -> signIn(store, call));
        server.route("POST", "/api/auth/reset-password", call -> resetPassword(store, call));
        server.route("POST", "/api/auth/signout", call -> {
            store.closeSession(call.cookie(Store.SESSION_COOKIE));
            return Reply.ok(new JSONObject().put("ok", true)).header("Set-Cookie", Store.clearedCookie());
        });
        server.route("PATCH", "/api/forum/users/me", call -> updateProfile(call));
        server.route("GET", "/api/account/deletion", call ->
                Reply.ok(new JSONObject().put("request", deletionRequest(store, call.requireUser()))));
        server.route("POST", "/api/account/deletion", call -> requestDeletion(store, call));
        server.route("DELETE", "/api/account/deletion", call -> {
            if (store.deletionRequests.remove(call.requireUser().id) == null) {
                throw new ApiError(404, "There is no deletion request to withdraw.");
            }
            return Reply.ok(new JSONObject().put("ok", true));
        });
    }

    private static Reply requestCode(Store store, Call call) throws Exception {
        JSONObject body = call.body();
        String email = Store.normalEmail(body.optString("email"));
        String purpose = body.optString("purpose");
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(400, "Enter a valid email.");
        }
        if (!CODE_PURPOSES.contains(purpose)) {
            throw new ApiError(400, "Unknown code purpose.");
        }
        boolean member = store.userByEmail(email) != null;
        if ("signup".equals(purpose) && member) {
            throw new ApiError(409, "An account with this email already exists.");
        }
        if ("signin".equals(purpose) && !member) {
            throw new ApiError(404, "No account uses this email. Create one first.");
        }
        if (member || "signup".equals(purpose)) {
            String code = store.issueCode(email, purpose);
            String message = "Your " + purpose + " code is " + code + ". It expires in "
                    + Store.CODE_LIFETIME.toMinutes() + " minutes.";
            store.mailed.put(email, message);
            System.out.println("[backend mail] to " + email + ": " + message);
        }
        return Reply.ok(new JSONObject().put("ok", true).put("retryAfter", Store.CODE_RESEND_SECONDS));
    }

    private static Reply signUp(Store store, Call call) throws Exception {
        JSONObject body = call.body();
        String name = body.optString("name").trim();
        String email = Store.normalEmail(body.optString("email"));
        String password = body.optString("password");
        if (name.isEmpty()) {
            throw new ApiError(400, "Enter your name.");
        }
        if (!EMAIL.matcher(email).matches()) {
            throw new ApiError(400, "Enter a valid email.");
        }
        checkStrength(password);
        if (store.userByEmail(email) != null) {
            throw new ApiError(409, "An account with this email already exists.");
        }
        store.checkCode(email, "signup", body.optString("verificationCode"));
        Store.User user = store.addUser(name, email, body.optString("phone"), password);
        JSONObject address = body.optJSONObject("address");
        if (address != null) {
            user.address = address(address);
        }
        return signedIn(store, user);
    }

    private static Reply signIn(Store store, Call call) throws Exception {
        JSONObject body = call.body();
        String email = Store.normalEmail(body.optString("email"));
        Store.User user = store.userByEmail(email);
        if (body.has("verificationCode")) {
            if (user == null) {
                throw new ApiError(400, "That code isn't right.");
            }
            store.checkCode(email, "signin", body.optString("verificationCode"));
        } else if (user == null || !store.checkPassword(user, body.optString("password"))) {
            throw new ApiError(401, "Incorrect email or password.");
        }
        return signedIn(store, user);
    }

    private static Reply resetPassword(Store store, Call call) throws Exception {
        JSONObject body = call.body();
        String email = Store.normalEmail(body.optString("email"));
        String password = body.optString("newPassword");
        checkStrength(password);
        Store.User user = store.userByEmail(email);
        if (user == null) {
            throw new ApiError(400, "That code isn't right.");
        }
        store.checkCode(email, "reset", body.optString("code"));
        store.setPassword(user, password);
        store.closeSessions(user.id);
        return Reply.ok(new JSONObject().put("ok", true));
    }

    private static Reply updateProfile(Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        if (body.has("name")) {
            String name = body.optString("name").trim();
            if (name.isEmpty()) {
                throw new ApiError(400, "Enter your name.");
            }
            user.name = name;
        }
        if (body.has("phone")) {
            String phone = body.optString("phone").trim();
            if (!phone.isEmpty() && !phone.matches("\\+?[0-9 ]{10,16}")) {
                throw new ApiError(400, "Enter a valid phone number.");
            }
            user.phone = phone;
        }
        JSONObject address = body.optJSONObject("address");
        if (address != null) {
            String pincode = address.optString("pincode").trim();
            if (!pincode.isEmpty() && !pincode.matches("[1-9][0-9]{5}")) {
                throw new ApiError(400, "Enter a valid 6-digit pincode.");
            }
            user.address = address(address);
        } else if (body.has("address")) {
            user.address = null;
        }
        return Reply.ok(new JSONObject().put("user", user.toJson()));
    }

    private static Reply requestDeletion(Store store, Call call) throws Exception {
        Store.User user = call.requireUser();
        JSONObject body = call.body();
        if (body.optString("reason").trim().isEmpty()) {
            throw new ApiError(400, "Choose a reason.");
        }
        if (!body.optBoolean("acceptPolicy")) {
            throw new ApiError(400, "Accept the Account Deletion Policy to continue.");
        }
        JSONObject request = store.deletionRequests.computeIfAbsent(user.id, id -> {
            try {
                return new JSONObject().put("requestId", "DEL-" + Store.newId().substring(0, 8).toUpperCase(Locale.ROOT))
                        .put("status", "pending").put("createdAt", Instant.now().toString())
                        .put("reason", body.optString("reason").trim()).put("details", body.optString("details").trim())
                        .put("source", body.optString("source", "web"));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        return Reply.ok(new JSONObject().put("request", request));
    }

    private static Object deletionRequest(Store store, Store.User user) {
        JSONObject request = store.deletionRequests.get(user.id);
        return request == null ? JSONObject.NULL : request;
    }

    private static Reply signedIn(Store store, Store.User user) throws JSONException {
        Store.Session session = store.openSession(user);
        return Reply.ok(new JSONObject().put("user", user.toJson())).header("Set-Cookie", session.cookie());
    }

    /** The site's password rule: 8 or more characters with an uppercase letter, a lowercase letter and a digit. */
    static void checkStrength(String password) {
        if (password == null || password.length() < 8) {
            throw new ApiError(400, "Use at least 8 characters.");
        }
        if (!password.matches(".*[A-Z].*") || !password.matches(".*[a-z].*") || !password.matches(".*[0-9].*")) {
            throw new ApiError(400, "Include uppercase, lowercase and a number.");
        }
    }

    private static JSONObject address(JSONObject in) throws JSONException {
        JSONObject out = new JSONObject();
        for (String field : ADDRESS_FIELDS) {
            out.put(field, in.optString(field, "country".equals(field) ? "India" : "").trim());
        }
        return out;
    }
}
