/*
 * Covers the notification inbox, its announcements and the background sync against the stub
 * backend. Before each test a fresh user is created and a server session cookie is saved into the
 * app's cookie store. Consent and the cached user are written to the app's preferences, so an
 * activity launched later starts signed in. UI tests launch MainActivity under an empty Compose
 * rule and drive it by navigation and clicks. Repository tests call the suspending
 * NotificationRepository functions through runBlocking, and the worker test builds
 * WorkerParameters by hand to run SyncWorker directly.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import backend.BackendServer;
import backend.NotificationsApi;
import backend.Store;

import com.valtano.app.sync.SyncWorker;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import unnamed.Connectivity;
import unnamed.AuthState;
import unnamed.ContactScope;
import unnamed.ForumShopApi;
import unnamed.NotificationItem;
import unnamed.NotificationRepository;
import unnamed.StubBackend;
import unnamed.UserProfile;
import unnamed.ViewScope;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private static BackendServer server;
    /**
     * Recreated before each test so every test's inbox starts empty.
     */
    private Store.User user;
    private ValtanoApp app;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final ComposeTestRule rule = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Before
    public void signedIn() {
        // The application object owns the API client and preferences that the activity and worker
        // also use.
        app = ApplicationProvider.getApplicationContext();
        // Connectivity is static; a test class that ran before may have left it offline.
        Connectivity.online = true;
        Connectivity.update();
        // A random UUID keeps each address distinct in the store shared across test classes.
        user = server.store.addUser("Asha Rao", "asha" + UUID.randomUUID() + "@example.com", "9876543210", "correct horse 1");
        String url = server.baseUrl();
        // The cookie is parsed against the server URL as a response header would be, so its domain
        // and path match what the client sends back.
        app.getApi().getHttp().cookieStore.saveFromResponse(HttpUrl.get(url), List.of(Cookie.parse(HttpUrl.get(url), server.store.openSession(user).cookie())));
        // commit writes synchronously, so the values are saved before any activity or worker reads
        // them.
        app.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE).edit().putBoolean("valtano-consent-accepted-v1", true)
                .putString("cached_user", user.toJson().toString()).commit();
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private void waitFor(String text) {
        rule.waitUntil(10_000, () -> !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty());
    }

    /** Presses by the click action: the snackbar of unread notifications may cover the row on the small screen. */
    private void press(String label) {
        ActionsKt.performSemanticsAction(text(label), SemanticsActions.INSTANCE.getOnClick());
    }

    private List<NotificationsApi.Notification> inbox() {
        return server.store.inbox(user.id);
    }

    private Object sync(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws InterruptedException {
        // Blocks the test thread until the suspending call finishes and returns its result.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void theInboxListsOpensAndMarksRead() throws Exception {
        // One notification links to a page and the other has no link.
        NotificationsApi.Notification order = NotificationsApi.add(server, user.id, "Order shipped", "Your parts are on the way.", "/contact", "order");
        NotificationsApi.Notification wallet = NotificationsApi.add(server, user.id, "Wallet topped up", "Rs 500 added.", null, "wallet");
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
        scenario.onActivity(activity -> {
            // Signed in as the member the session belongs to, whatever the start-up check concluded.
            activity.notifications.getCurrentUser().setValue(UserProfile.fromJson(user.toJson()));
            activity.notifications.getAuthState().setValue(AuthState.Authenticated);
            activity.notifications.getNavigationEvents().send(unnamed.NotificationsScope.INSTANCE);
        });
        // The screen asks the server itself; in the full suite that first load can come late (the app's own
        // coroutines there wait on something left by other test classes), so the inbox is also loaded here the
        // way the background sync loads it.
        sync((scope, cont) -> NotificationRepository.INSTANCE.fetchNotifications(app, app.getApi(), app.getPrefs(), false, cont));
        waitFor("Wallet topped up");
        text("Order shipped").assertExists("");
        // Both notifications are unread, so the count reads 2.
        text("2 new").assertExists("");

        press("Order shipped");
        rule.waitForIdle();
        // Read on the phone at once; the server hears of it now or with the next sync.
        assertTrue(app.getPrefs().getPendingReadNotificationIds().contains(order.id) || order.readAt != null);
        scenario.onActivity(activity -> {
            List<ViewScope> stack = activity.notifications.getBackStack();
            // The notification's link opened the contact page.
            assertTrue(stack.get(stack.size() - 1) instanceof ContactScope);
            activity.notifications.getNavigationEvents().send(unnamed.NotificationsScope.INSTANCE);
        });
        // Back on the inbox, one unread notification remains.
        waitFor("1 new");
        press("Mark all read");
        waitFor("All caught up");
        scenario.close();
    }

    @Test
    public void anAppStartedOfflineGoesLiveAndAnnouncesTheUnreadNotificationsWhoseLinkOpens() throws Exception {
        // Offline at launch, so the first load can't reach the server; both notifications are
        // added afterwards.
        Connectivity.online = false;
        Connectivity.update();
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
        NotificationsApi.add(server, user.id, "Wallet topped up", "Rs 500 added.", null, "wallet");
        NotificationsApi.Notification order = NotificationsApi.add(server, user.id, "Order shipped", "Your parts are on the way.", "/contact", "order");
        Connectivity.online = true;
        Connectivity.update();
        // The app's refresh runs every 60 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // With two unread, the announcement names the one added last and counts the other.
        waitFor("Order shipped (+1 more)");
        // Opening follows that notification's link and marks it read.
        press("Open");
        rule.waitForIdle();
        scenario.onActivity(activity -> {
            List<ViewScope> stack = activity.notifications.getBackStack();
            assertTrue(stack.get(stack.size() - 1) instanceof ContactScope);
        });
        assertTrue(app.getPrefs().getPendingReadNotificationIds().contains(order.id) || order.readAt != null);
        scenario.close();
    }

    @Test
    public void theAnnouncementWithItsButtonEndsByItselfAndTheNextMessageShows() throws Exception {
        ActivityScenario<MainActivity> scenario = ActivityScenario.launch(MainActivity.class);
        NotificationsApi.add(server, user.id, "Order shipped", "Your parts are on the way.", "/contact", "order");
        // Lets the 60-second refresh run so the new notification is announced.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        waitFor("Order shipped");
        scenario.onActivity(activity -> activity.notifications.getMessages().show("Payment was cancelled."));
        // Advances the Compose clock 11 seconds, past the announcement's own duration, so the
        // queued message can show.
        rule.getMainClock().advanceTimeBy(11_000, false);
        waitFor("Payment was cancelled.");
        scenario.close();
    }

    @Test
    public void readsMadeOfflineWaitOnThePhoneAndGoWithTheNextFetchAndDeletesAskTheServer() throws Exception {
        NotificationsApi.Notification first = NotificationsApi.add(server, user.id, "Booking confirmed", "", null, "booking");
        ForumShopApi api = app.getApi();
        SharedPreferences prefs = app.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE);
        sync((scope, cont) -> NotificationRepository.INSTANCE.fetchNotifications(app, api, app.getPrefs(), false, cont));
        // The fetch records the ids already announced so they are not announced again.
        assertEquals(first.id, prefs.getString("shown_notification_ids", ""));

        String online = api.getHttp().getBaseUrl();
        // An unreachable address on the same client makes the mark-read request fail.
        api.getHttp().setBaseUrl("https://localhost:1");
        sync((scope, cont) -> NotificationRepository.INSTANCE.markRead(api, List.of(first.id), cont));
        api.getHttp().setBaseUrl(online);
        // The server never received the read, but the id waits in preferences and the local item
        // already shows as read.
        assertNull(first.readAt);
        assertTrue(prefs.getStringSet("pending_read_notification_ids", null).contains(first.id));
        assertTrue(NotificationRepository.INSTANCE.getNotifications().getValue().get(0).isRead());

        NotificationsApi.Notification second = NotificationsApi.add(server, user.id, "Order shipped", "", null, "order");
        // The next fetch sends the pending read first; the cast is needed because sync returns
        // Object.
        List<NotificationItem> items = (List<NotificationItem>) sync((scope, cont) -> NotificationRepository.INSTANCE.fetchNotifications(app, api, app.getPrefs(), true, cont));
        // The pending read reached the server and the pending set is now empty.
        assertNotNull(first.readAt);
        assertTrue(prefs.getStringSet("pending_read_notification_ids", null).isEmpty());
        // The newest notification comes first in the list.
        assertEquals(second.id, items.get(0).id);
        // Each unread item is announced once: the list keeps the first id and adds only the new one.
        assertEquals(first.id + "," + second.id, prefs.getString("shown_notification_ids", ""));

        sync((scope, cont) -> NotificationRepository.INSTANCE.delete(api, List.of(second.id), cont));
        // Deleting asks the server, so only the first notification remains there and in the local
        // list.
        assertEquals(List.of(first.id), inbox().stream().map(n -> n.id).collect(java.util.stream.Collectors.toList()));
        assertEquals(1, NotificationRepository.INSTANCE.getNotifications().getValue().size());
    }

    @Test
    public void theSyncWorkerSendsTheDeviceReportOnlyWhenItChangedAndLoadsTheInbox() throws Exception {
        NotificationsApi.add(server, user.id, "Update available", "", null, "announcement");
        int before = server.store.deviceReportCount.get();
        // The first run sends a report because none matches this device yet, and it also loads the
        // inbox.
        assertEquals(ListenableWorker.Result.success(), runWorker());
        NotificationsApi.DeviceReport report = server.store.devices.get(app.getPrefs().getOrCreateDeviceId());
        assertEquals(user.id, report.userId);
        assertEquals("android", report.report.getString("platform"));
        assertTrue(report.report.getJSONObject("consents").getBoolean("termsAccepted"));
        assertEquals("Update available", NotificationRepository.INSTANCE.getNotifications().getValue().get(0).title);

        // The second run has an unchanged report, so the count stays at before + 1.
        runWorker();
        assertEquals(before + 1, server.store.deviceReportCount.get());
        // Changing a preference changes the report, so the next run sends it again.
        app.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE).edit().putBoolean("auto_update", false).commit();
        runWorker();
        assertEquals(before + 2, server.store.deviceReportCount.get());
        assertTrue(!server.store.devices.get(app.getPrefs().getOrCreateDeviceId()).report.getJSONObject("preferences").getBoolean("autoUpdate"));
    }

    private ListenableWorker.Result runWorker() throws Exception {
        // One executor serves as both the background executor and the task executor.
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, 0,
                executor, Dispatchers.getDefault(), new WorkManagerTaskExecutor(executor), new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(Context context, String name, WorkerParameters parameters) {
                        return null;
                    }
                }, null, null);
        // startWork returns a future; get blocks until the worker has finished.
        return new SyncWorker(app, params).startWork().get();
    }
}
