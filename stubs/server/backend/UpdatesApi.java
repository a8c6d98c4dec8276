/*
 * Stand-in for the app's backend (not available here): the published Android release, GET /api/android/latest, and its
 * APK, GET /api/android/download, sent with its SHA-256 in the X-Checksum-SHA256 header. Nothing is published until a
 * test or the start command calls publish(...) with an APK (ApkBuilder makes one from this project's manifest values).
 */
package backend;

import backend.BackendServer.Call;
import backend.BackendServer.Reply;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdatesApi {
    public static final String DOWNLOAD_PATH = "/api/android/download";

    /** One published build: what /latest says about it and the bytes the download sends. */
    public static final class Release {
        public final JSONObject latest;
        public volatile byte[] apk;
        public volatile String checksum;

        Release(JSONObject latest, byte[] apk, String checksum) {
            this.latest = latest;
            this.apk = apk;
            this.checksum = checksum;
        }
    }

    private UpdatesApi() {
    }

    static void register(BackendServer server) {
        server.route("GET", "/api/android/latest", call -> latest(server));
        server.route("GET", DOWNLOAD_PATH, call -> download(server));
    }

    /** Publishes apk as the latest release; null withdraws it. */
    public static Release publish(BackendServer server, byte[] apk, long versionCode, String versionName, String packageName,
            boolean mandatory, String notes) {
        if (apk == null) {
            server.store.androidRelease = null;
            return null;
        }
        try {
            String sha256 = sha256(apk);
            JSONObject latest = new JSONObject()
                    .put("id", "rel-" + versionCode)
                    .put("versionCode", versionCode)
                    .put("versionName", versionName)
                    .put("packageName", packageName)
                    .put("minSdkVersion", 26)
                    .put("sha256", sha256)
                    .put("sizeBytes", apk.length)
                    .put("filename", "valtano-" + versionName + ".apk")
                    .put("notes", notes)
                    .put("mandatory", mandatory)
                    .put("publishedAt", Instant.now().toString())
                    .put("downloadPath", DOWNLOAD_PATH);
            Release release = new Release(latest, apk, sha256);
            server.store.androidRelease = release;
            return release;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Reply latest(BackendServer server) throws JSONException {
        Release release = server.store.androidRelease;
        return Reply.ok(new JSONObject().put("latest", release == null ? JSONObject.NULL : release.latest));
    }

    private static Reply download(BackendServer server) {
        Release release = server.store.androidRelease;
        if (release == null) {
            return Reply.error(404, "No Android version has been published yet.");
        }
        Reply reply = Reply.bytes("application/vnd.android.package-archive", release.apk);
        return release.checksum.isEmpty() ? reply : reply.header("X-Checksum-SHA256", release.checksum);
    }

    public static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
