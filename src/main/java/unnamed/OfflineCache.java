/*
 * Stores JSON response bodies on disk, one file per request path, and reads them back. read and
 * write both go through fileFor, which names the file by the path's SHA-256 hash and picks the
 * user or public folder by matching the path against PRIVATE_PATHS. Each file wraps the body with
 * the original path and a save time. Both read and write lock the instance, so one cache object
 * never reads and writes at the same time.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/** On-disk cache of JSON bodies, one file per request path (named by the path's SHA-256 hash). */
public final class OfflineCache {

    /** Path prefixes whose bodies are stored in the user folder instead of the public one. */
    public static final List<String> PRIVATE_PATHS = CoroutineUtils.listOf(new String[]{
        "/api/auth/",
        "/api/wallet",
        "/api/shop/cart",
        "/api/shop/orders",
        "/api/forum/users/me",
        "/api/forum/notifications",
        "/api/forum/messages",
        "/api/account/"});

    /**
     * Root folder under the app's files directory; userDir and publicDir sit directly inside it.
     */
    public final File cacheDir;
    public final File userDir;
    public final File publicDir;

    public OfflineCache(Context app) {
        File root = new File(app.getFilesDir(), "offline");
        this.cacheDir = root;
        this.userDir = new File(root, "user");
        this.publicDir = new File(root, "public");
    }

    /**
     * A path always maps to the same file; hashing errors are not caught here, so they reach
     * callers of read and write.
     */
    public final File fileFor(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        String name = StringUtils.prefix(
                40, Encoding.encode(md.digest(path.getBytes(Charsets.CHARSET)), new ByteFormatter(8)));
        name = name + ".json";
        boolean isPrivate = false;
        // Matching is by prefix: "/api/auth/login" goes to userDir and "/api/news" to publicDir,
        // and "/api/wallet" also covers "/api/wallets".
        for (String p : PRIVATE_PATHS) {
            if (StringMatch.startsWith(path, p, false)) {
                isPrivate = true;
                break;
            }
        }
        return new File(isPrivate ? userDir : publicDir, name);
    }

    public final synchronized CachedResponse read(String path) throws IOException, NoSuchAlgorithmException {
        File f = fileFor(path);
        if (!f.exists()) return null;
        Object result;
        try {
            JSONObject json = new JSONObject(FileUtils.readText(f));
            // A file whose stored path differs from the requested one counts as a miss and returns
            // null rather than another path's body.
            if (!ObjectsUtil.equal(json.optString("path"), path)) {
                result = null;
            } else {
                // A missing body throws; that error, like any read or parse error, is caught below
                // and ends as null. A missing savedAt reads as 0.
                JSONObject body = Objects.requireNonNull(json.getJSONObject("body"));
                long savedAt = json.optLong("savedAt");
                result = new CachedResponse(body, savedAt);
            }
        } catch (Throwable t) {
            result = new Failure(t);
        }
        CachedResponse cached;
        if (result instanceof Failure) cached = null;
        else cached = (CachedResponse) result;
        return cached;
    }

    public final synchronized void write(String path, JSONObject body) throws IOException, NoSuchAlgorithmException {
        File f = fileFor(path);
        // Every error from mkdirs through the rename is swallowed, so write reports no failure to
        // its caller.
        try {
            File parent = f.getParentFile();
            if (parent != null) parent.mkdirs();
            JSONObject wrapper = new JSONObject()
                    .put("path", path)
                    .put("savedAt", System.currentTimeMillis())
                    .put("body", body);
            // Writing a sibling .tmp file and then renaming it over the target means readers see
            // either the old file or the complete new one.
            File tmp = new File(f.getParentFile(), f.getName() + ".tmp");
            FileUtils.writeText(tmp, wrapper.toString());
            // if the rename fails, delete the old file and try once more
            if (!tmp.renameTo(f)) {
                f.delete();
                tmp.renameTo(f);
            }
        } catch (Throwable ignored) {
        }
    }
}
