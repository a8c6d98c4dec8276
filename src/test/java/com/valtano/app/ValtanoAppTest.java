/*
 * Robolectric tests that call the application's onCreate directly and check what it sets up: the
 * inbox read from a cached JSON file into NotificationRepository, a periodic sync job queued in
 * WorkManager, and the image loader's defaults. Each inbox test writes the cache file before
 * calling onCreate, because onCreate reads the file while it runs.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.work.NetworkType;

import coil3.Extras;
import coil3.ImageLoader;
import coil3.request.ImageRequests_androidKt;
import coil3.transition.CrossfadeTransition;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.NotificationItem;
import unnamed.NotificationRepository;

@RunWith(RobolectricTestRunner.class)
public class ValtanoAppTest {
    private final ValtanoApp app = (ValtanoApp) RuntimeEnvironment.getApplication();

    private void writeInbox(String text) throws Exception {
        // filesDir/offline/inbox.json, the location of the cached inbox that onCreate reads.
        File file = new File(app.getFilesDir(), "offline/inbox.json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void onCreateLoadsCachedInboxSkippingNonObjectsAndDefaultingBlankCategory() throws Exception {
        // Three entries: an object with a blank category and no link, a plain string, and an
        // object with no body.
        JSONArray inbox = new JSONArray()
                .put(new JSONObject().put("id", "n1").put("title", "Order shipped").put("body", "On its way")
                        .put("category", " ").put("createdAt", "2025-01-01T10:00:00Z"))
                .put("not an object")
                .put(new JSONObject().put("id", "n2").put("title", "New message").put("category", "message")
                        .put("link", "/forum/messages/t1").put("readAt", "2025-01-02T10:00:00Z"));
        writeInbox(inbox.toString());
        // Called again on the already created application, so the cache just written is read.
        app.onCreate();

        List<NotificationItem> items = NotificationRepository.INSTANCE.getNotifications().getValue();
        // The string entry is skipped, which leaves two items in file order.
        assertEquals(2, items.size());
        // A blank category falls back to "announcement".
        assertEquals("announcement", items.get(0).category);
        assertNull(items.get(0).link);
        assertNull(items.get(0).readAt);
        assertEquals("message", items.get(1).category);
        assertEquals("/forum/messages/t1", items.get(1).link);
        // A missing body becomes an empty string, while a missing link or readAt stays null.
        assertEquals("", items.get(1).body);
    }

    @Test
    public void unreadableInboxCacheLeavesAnEmptyInbox() throws Exception {
        writeInbox("{ not json");
        app.onCreate();
        // Malformed JSON leaves the repository empty instead of failing onCreate.
        assertTrue(NotificationRepository.INSTANCE.getNotifications().getValue().isEmpty());
    }

    @Test
    public void onCreateEnqueuesOnePeriodicSyncThatNeedsANetwork() throws Exception {
        app.onCreate();
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("valtano-sync").get();
        // Unique work, so the job exists once even though onCreate may run more than once.
        assertEquals(1, infos.size());
        WorkInfo info = infos.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertEquals(NetworkType.CONNECTED, info.getConstraints().getRequiredNetworkType());
        // 15 × 60 × 1000 = 900,000 ms, a 15-minute repeat interval.
        assertEquals(15L * 60 * 1000, info.getPeriodicityInfo().getRepeatIntervalMillis());
    }

    @Test
    public void imageLoaderCrossfadesAndCachesUnderImageCache() {
        ImageLoader loader = app.newImageLoader(app);
        // The crossfade factory is stored in the defaults' extras under the transition-factory
        // key.
        CrossfadeTransition.Factory crossfade = (CrossfadeTransition.Factory) loader.getDefaults().getExtras()
                .get(ImageRequests_androidKt.getTransitionFactory(Extras.Key.Companion));
        assertEquals(200, crossfade.getDurationMillis());
        // The disk cache sits in cacheDir/image_cache.
        assertEquals(new File(app.getCacheDir(), "image_cache").getPath(), loader.getDiskCache().getDirectory().toString());
    }
}
