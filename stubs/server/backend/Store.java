/*
 * Stand-in for the app's backend (not available here): its state, kept in memory for the life of the server.
 * Members with salted PBKDF2 password hashes, and cookie sessions (`rc_session`) that expire.
 */
package backend;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class Store {
    public static final String SESSION_COOKIE = "rc_session";
    public static final Duration SESSION_LIFETIME = Duration.ofDays(30);
    public static final List<String> ROLE_NAMES = List.of("hobbyist", "rd", "admin", "owner", "influencer", "techEnthusiast");

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();

    public static final class User {
        public final String id;
        public final long createdAt = System.currentTimeMillis();
        public final Set<String> roles = ConcurrentHashMap.newKeySet();
        public volatile String name;
        public volatile String email;
        public volatile String phone;
        public volatile JSONObject address;
        public volatile String username;
        volatile byte[] salt;
        volatile byte[] passwordHash;

        User(String id, String name, String email, String phone) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.phone = phone;
        }

        /** The shape the app reads as a user: every role flag present, "user" always true, null address/username kept. */
        public JSONObject toJson() {
            try {
                JSONObject roleFlags = new JSONObject().put("user", true);
                for (String role : ROLE_NAMES) {
                    roleFlags.put(role, roles.contains(role));
                }
                return new JSONObject().put("id", id).put("name", name).put("email", email).put("phone", phone)
                        .put("address", address == null ? JSONObject.NULL : address).put("roles", roleFlags)
                        .put("username", username == null ? JSONObject.NULL : username);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Session {
        public final String token;
        public final String userId;
        public final long expiresAt;

        Session(String token, String userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }

        /** The Set-Cookie value that hands this session to the client. */
        public String cookie() {
            String expires = DateTimeFormatter.RFC_1123_DATE_TIME.withLocale(Locale.ROOT)
                    .format(ZonedDateTime.ofInstant(Instant.ofEpochMilli(expiresAt), ZoneOffset.UTC));
            return SESSION_COOKIE + "=" + token + "; Path=/; Expires=" + expires + "; Max-Age="
                    + Math.max(0, (expiresAt - System.currentTimeMillis()) / 1000) + "; Secure; HttpOnly; SameSite=Lax";
        }
    }

    /** The Set-Cookie value that removes the session cookie. */
    public static String clearedCookie() {
        return SESSION_COOKIE + "=; Path=/; Expires=Thu, 01 Jan 1970 00:00:00 GMT; Max-Age=0; Secure; HttpOnly; SameSite=Lax";
    }

    public static String normalEmail(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /** Adds a member; the e-mail must be new. */
    public synchronized User addUser(String name, String email, String phone, String password) {
        if (userByEmail(email) != null) {
            throw new BackendServer.ApiError(409, "An account with this email already exists.");
        }
        User user = new User(newId(), name.trim(), normalEmail(email), phone == null ? "" : phone.trim());
        setPassword(user, password);
        users.put(user.id, user);
        return user;
    }

    public User userByEmail(String email) {
        String key = normalEmail(email);
        for (User user : users.values()) {
            if (user.email.equals(key)) {
                return user;
            }
        }
        return null;
    }

    public void setPassword(User user, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        user.passwordHash = hash(password, salt);
        user.salt = salt;
    }

    public boolean checkPassword(User user, String password) {
        byte[] salt = user.salt;
        return salt != null && password != null && MessageDigest.isEqual(hash(password, salt), user.passwordHash);
    }

    public Session openSession(User user) {
        Session session = new Session(token(), user.id, System.currentTimeMillis() + SESSION_LIFETIME.toMillis());
        sessions.put(session.token, session);
        return session;
    }

    public void closeSession(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** The member a session token belongs to, or null when the token is unknown or expired. */
    public User userForSession(String token) {
        Session session = sessions.get(token);
        if (session == null) {
            return null;
        }
        if (session.expiresAt <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return users.get(session.userId);
    }

    /** A 24-hex-digit id, the form of the site's database ids. */
    public static String newId() {
        byte[] bytes = new byte[12];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static String token() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10_000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final WalletApi.Settings paymentSettings = new WalletApi.Settings();
    public final Map<String, WalletApi.Wallet> wallets = new ConcurrentHashMap<>();

    /** The member's wallet, opened empty on first use. */
    public WalletApi.Wallet wallet(User user) {
        return wallets.computeIfAbsent(user.id, id -> new WalletApi.Wallet());
    }

    public final Map<String, List<NotificationsApi.Notification>> inboxes = new ConcurrentHashMap<>();
    public final Map<String, NotificationsApi.DeviceReport> devices = new ConcurrentHashMap<>();
    public final java.util.concurrent.atomic.AtomicInteger deviceReportCount = new java.util.concurrent.atomic.AtomicInteger();

    /** A member's notifications, newest first. */
    public List<NotificationsApi.Notification> inbox(String userId) {
        return inboxes.computeIfAbsent(userId, k -> new java.util.ArrayList<>());
    }

    public final Map<String, BookingApi.Booking> bookings = new ConcurrentHashMap<>();

    public static final Duration CODE_LIFETIME = Duration.ofMinutes(10);
    public static final int CODE_RESEND_SECONDS = 60;
    public static final int CODE_ATTEMPTS = 5;

    public final Map<String, Code> codes = new ConcurrentHashMap<>();
    public final Map<String, JSONObject> deletionRequests = new ConcurrentHashMap<>();

    /** An e-mailed 6-digit code for one address and purpose ("signin", "signup", "reset"); only its hash is kept. */
    public static final class Code {
        public final String email;
        public final String purpose;
        public final long sentAt = System.currentTimeMillis();
        public final long expiresAt = sentAt + CODE_LIFETIME.toMillis();
        final byte[] salt;
        final byte[] hash;
        volatile int attempts;

        Code(String email, String purpose, byte[] salt, byte[] hash) {
            this.email = email;
            this.purpose = purpose;
            this.salt = salt;
            this.hash = hash;
        }
    }

    /** Makes a new code for the address and purpose, replacing the last one, and answers its digits. */
    public String issueCode(String email, String purpose) {
        String key = normalEmail(email) + "|" + purpose;
        Code last = codes.get(key);
        long wait = last == null ? 0 : last.sentAt + CODE_RESEND_SECONDS * 1000L - System.currentTimeMillis();
        if (wait > 0) {
            throw new BackendServer.ApiError(429, "Wait " + ((wait + 999) / 1000) + "s before asking for another code.");
        }
        String digits = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        codes.put(key, new Code(normalEmail(email), purpose, salt, hash(digits, salt)));
        return digits;
    }

    /** Uses up the code when it matches; a wrong, expired or unknown code is a 400. */
    public void checkCode(String email, String purpose, String digits) {
        String key = normalEmail(email) + "|" + purpose;
        Code code = codes.get(key);
        if (code == null || code.expiresAt <= System.currentTimeMillis()) {
            codes.remove(key);
            throw new BackendServer.ApiError(400, "The code has expired. Ask for a new one.");
        }
        if (digits == null || !MessageDigest.isEqual(hash(digits.trim(), code.salt), code.hash)) {
            if (++code.attempts >= CODE_ATTEMPTS) {
                codes.remove(key);
            }
            throw new BackendServer.ApiError(400, "That code isn't right.");
        }
        codes.remove(key);
    }

    /** Ends every session of the member. */
    public void closeSessions(String userId) {
        sessions.values().removeIf(session -> session.userId.equals(userId));
    }

    /** The stand-in's outbox: the last message e-mailed to each address. */
    public final Map<String, String> mailed = new ConcurrentHashMap<>();

    public final ShopApi.State shop = new ShopApi.State();

    /** Blocks between members: a blocker's id to the ids of the members they blocked. */
    public final Map<String, Set<String>> blocked = new ConcurrentHashMap<>();

    public Set<String> blockedBy(String userId) {
        return blocked.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** True when either member blocked the other: their posts, listings and messages stay hidden from each other. */
    public boolean blockedEitherWay(String a, String b) {
        return a != null && b != null && (blockedBy(a).contains(b) || blockedBy(b).contains(a));
    }

    public User userByUsername(String username) {
        for (User user : users.values()) {
            if (username != null && username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        return null;
    }

    /** The forum's posts and the marketplace's listings, newest first, each as the app reads it, with the author's or
     * seller's member id under "authorId". */
    public final List<JSONObject> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final List<JSONObject> listings = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Reports of listings, messages and members, oldest first, as the team would review them. */
    public final List<JSONObject> reports = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Each member's role requests, oldest first: {id, role, roleName, note, status (pending, withdrawn ...)}. */
    public final Map<String, List<JSONObject>> roleRequests = new ConcurrentHashMap<>();

    public List<JSONObject> roleRequests(String userId) {
        return roleRequests.computeIfAbsent(userId, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** The Android release /api/android/latest announces (UpdatesApi), or null before one is published. */
    public volatile UpdatesApi.Release androidRelease;

    /** Private messages: devices, conversations and open event streams (MessagesApi). */
    public final MessagesApi.State messages = new MessagesApi.State();

    /** The marketplace's uploaded photos by id. */
    public final Map<String, ForumApi.Photo> listingPhotos = new ConcurrentHashMap<>();
}
