/*
 * Robolectric tests of OfflineCache. It stores JSON responses under filesDir/offline, in a
 * "public" or "user" folder chosen by path prefix, named by the first 40 hex digits of the path's
 * SHA-256. write wraps the body with its path and save time. read returns a CachedResponse only
 * when the file parses and holds the matching path and a body, and gives null otherwise.
 * expectedFile recomputes the file name independently of the cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OfflineCacheTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private File expectedFile(String folder, String path) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(path.getBytes(StandardCharsets.UTF_8));
        // Signum 1 treats the digest as positive. %064x pads to 64 digits so leading zero bytes
        // keep their places. 40 digits is the first 20 bytes.
        String hex = String.format("%064x", new BigInteger(1, digest));
        return new File(app.getFilesDir(), "offline/" + folder + "/" + hex.substring(0, 40) + ".json");
    }

    @Test
    public void writeStoresWrappedBodyUnderHashedNameAndReadReturnsIt() throws Exception {
        OfflineCache cache = new OfflineCache(app);
        long before = System.currentTimeMillis();
        cache.write("/api/shop/products", new JSONObject().put("items", 3));
        // The second write replaces the first, so the file must hold 4.
        cache.write("/api/shop/products", new JSONObject().put("items", 4));

        File file = expectedFile("public", "/api/shop/products");
        assertTrue(file.exists());
        // No leftover .tmp file may remain beside the target after writing.
        assertFalse(new File(file.getPath() + ".tmp").exists());
        JSONObject stored = new JSONObject(FileUtils.readText(file));
        assertEquals("/api/shop/products", stored.getString("path"));
        assertEquals(4, stored.getJSONObject("body").getInt("items"));

        CachedResponse cached = cache.read("/api/shop/products");
        assertEquals(4, cached.body.getInt("items"));
        // savedAt must fall within the test's own time window.
        assertTrue(cached.savedAt >= before && cached.savedAt <= System.currentTimeMillis());
    }

    @Test
    public void privatePrefixesGoToTheUserFolder() throws Exception {
        OfflineCache cache = new OfflineCache(app);
        // Wallet and account paths are private. A forum user path stays public even though it
        // contains "users".
        assertEquals(expectedFile("user", "/api/wallet/transactions"), cache.fileFor("/api/wallet/transactions"));
        assertEquals(expectedFile("user", "/api/account/delete-request"), cache.fileFor("/api/account/delete-request"));
        assertEquals(expectedFile("public", "/api/forum/users/42"), cache.fileFor("/api/forum/users/42"));
    }

    @Test
    public void readGivesNullForMissingCorruptForeignOrBodylessFiles() throws Exception {
        OfflineCache cache = new OfflineCache(app);
        assertNull(cache.read("/api/services/packages"));

        File file = cache.fileFor("/api/services/packages");
        file.getParentFile().mkdirs();
        // Truncated JSON must give null, not an exception.
        FileUtils.writeText(file, "{\"path\":\"/api/services/packages\",\"body\":");
        assertNull(cache.read("/api/services/packages"));

        // A file naming a different path is rejected even though it sits at this path's location.
        FileUtils.writeText(file, new JSONObject().put("path", "/api/other").put("savedAt", 1).put("body", new JSONObject()).toString());
        assertNull(cache.read("/api/services/packages"));

        // A matching path without a body still gives null.
        FileUtils.writeText(file, new JSONObject().put("path", "/api/services/packages").put("savedAt", 1).toString());
        assertNull(cache.read("/api/services/packages"));
    }

    @Test
    public void writeSwallowsFailures() throws Exception {
        OfflineCache cache = new OfflineCache(app);
        File offline = new File(app.getFilesDir(), "offline");
        offline.mkdirs();
        // a plain file where the folder should be makes every write fail
        FileUtils.writeText(new File(offline, "public"), "not a folder");
        // write must not throw here, and nothing readable is left behind.
        cache.write("/api/shop/products", new JSONObject().put("items", 1));
        assertNull(cache.read("/api/shop/products"));
    }
}
