/*
 * Robolectric tests that drive the updates and permissions screens through the Compose rule
 * against a stub backend started once for the class. A release is published to the backend, and
 * what Android's parser would read from that archive is registered for the app's download path,
 * because Robolectric doesn't parse archives. Every test first gives the installed app the
 * certificate of "release" builds, so the app's signer comparison passes only for that key. Tests
 * navigate by route, click and wait by visible text, and check the update dialog, each download
 * check, the installer hand-off, background scheduling, and the permission report saved on the
 * server.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.app.NotificationManager;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.core.app.ActivityScenario;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.rules.ActivityScenarioRule;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.List;

import backend.ApkBuilder;
import backend.BackendServer;
import backend.Store;
import backend.UpdatesApi;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppServices;
import unnamed.Routes;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UpdateScheduler;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
    /**
     * The package name of every published build except the one that must mismatch; the installed
     * app's package info is also patched under this name.
     */
    private static final String PACKAGE = "com.valtano.app";
    /**
     * Started once by backend() before any test; tests reach it through publish, UpdatesApi and
     * server.store.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    /**
     * Launches MainActivity for each test; the finders, waits and the activity itself all come
     * from this rule.
     */
    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private Context context;
    private PackageManager pm;

    /** Robolectric reports the installed app (versionCode 10 from the manifest) with no signing info: it is given
     * the publisher's test certificate, the one ApkBuilder signs "release" builds with. */
    @Before
    public void installedApp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        pm = context.getPackageManager();
        // A versionCode 1 build made only to obtain the release key's certificates; it is never
        // published.
        byte[] reference = ApkBuilder.build(PACKAGE, 1, "0.0.1", "release");
        // Patches the manifest-derived package info in place, so the app has installed signers to
        // compare a downloaded archive's signers against.
        shadowOf(pm).getInternalMutablePackageInfo(PACKAGE).signingInfo = signing(ApkBuilder.signers(write(reference)));
        // Default for all tests; schedule() overrides it per case.
        shadowOf(pm).setCanRequestPackageInstalls(true);
    }

    private static Path write(byte[] bytes) throws Exception {
        // A new temp file on each call, so consecutive publishes never share a path.
        Path file = Files.createTempFile("apk", ".apk");
        Files.write(file, bytes);
        return file;
    }

    /**
     * Converts each certificate to a platform Signature from its encoded bytes, keeping the list's
     * order, and sets them on SigningInfo through its Robolectric shadow.
     */
    private static SigningInfo signing(List<Certificate> certificates) throws Exception {
        Signature[] signatures = new Signature[certificates.size()];
        for (int i = 0; i < signatures.length; i++) {
            signatures[i] = new Signature(certificates.get(i).getEncoded());
        }
        SigningInfo info = new SigningInfo();
        ((ShadowSigningInfo) Shadow.extract(info)).setSignatures(signatures);
        return info;
    }

    /** Publishes apk as versionCode code. Robolectric doesn't parse archives, so what Android's parser reads from the
     * file (aapt's package and versionCode, the JAR signers) is registered for the path the app downloads it to. */
    private UpdatesApi.Release publish(byte[] apk, long code, boolean mandatory) throws Exception {
        Path file = write(apk);
        // A payload that isn't an APK makes badging throw IOException; nothing is then registered
        // for the path, so the app finds no package info there, which the "not a valid APK" case
        // relies on.
        try {
            // Index 0 holds the package name and index 1 the versionCode as a string.
            String[] badging = ApkBuilder.badging(file);
            PackageInfo info = new PackageInfo();
            info.packageName = badging[0];
            info.setLongVersionCode(Long.parseLong(badging[1]));
            info.signingInfo = signing(ApkBuilder.signers(file));
            // The path depends on code, so each release has its own entry: code 11 registers
            // filesDir/updates/valtano-11.apk.
            shadowOf(pm).setPackageArchiveInfo(new File(context.getFilesDir(), "updates/valtano-" + code + ".apk").getPath(), info);
        } catch (java.io.IOException notAnApk) {
        }
        // The version name is derived from the code, so code 11 gives "1.1.11", the text the tests
        // later wait for on buttons and dialogs.
        return UpdatesApi.publish(server, apk, code, "1.1." + code, PACKAGE, mandatory, "Faster sync.");
    }

    private SemanticsNodeInteraction text(String text) {
        // Exact match of a single node: substring, ignore-case and unmerged-tree are all off.
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shown(String text) {
        // Substring matching is on here, so a prefix such as "The downloaded" detects any of the
        // download failure messages; fetching with at least one root required fails when no window
        // exists.
        return !FindersKt.onAllNodesWithText(rule, text, true, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        try {
            // Polls for up to 15 seconds.
            rule.waitUntil(15_000, () -> shown(text));
        } catch (Throwable e) {
            // On timeout, the whole semantics tree is printed into the failure so the message
            // shows what the screen held instead.
            throw new AssertionError("no \"" + text + "\" in " + androidx.compose.ui.test.OutputKt.printToString(rule.onAllNodes(androidx.compose.ui.test.FiltersKt.isRoot(), false), Integer.MAX_VALUE), e);
        }
    }

    private void click(String text) {
        // Scrolls first, because the target may sit below the visible part of the screen.
        ActionsKt.performClick(ActionsKt.performScrollTo(text(text)));
    }

    private AppServices open(String route) {
        // The activity's notifications field holds the AppServices instance that owns consent,
        // navigation and the API.
        AppServices services = rule.getActivity().notifications;
        // Consent is accepted before the route is sent.
        services.acceptConsent();
        // The route is resolved with an empty set.
        services.getNavigationEvents().send(Routes.resolveRoute(route, Collections.emptySet()));
        // Waits for the navigation to settle before the caller looks for text.
        rule.waitForIdle();
        return services;
    }

    @Test
    public void permissionsScreenAsksWithARationaleAndSavesTheChoiceToTheAccount() throws Exception {
        Store.User user = server.store.addUser("Asha Rao", "perm@example.com", "9876543210", "Secret123");
        // The session's token and expiry feed the cookie planted below, which signs the app in as
        // this user without going through a login screen.
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        // Runs on the main thread once idle, because the cookie jar and the signed-in state are
        // changed there.
        rule.runOnIdle(() -> {
            services.acceptConsent();
            SessionCookieJar jar = services.getApi().getHttp().cookieStore;
            // The jar is locked while it is changed and persisted, so the HTTP client never reads
            // a half-written jar.
            synchronized (jar) {
                jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
                jar.persist();
            }
            // Marks the app signed in with the profile built from the store user's JSON, which
            // lets the permission report be saved to this account.
            services.onSignedIn(UserProfile.fromJson(user.toJson()));
            return null;
        });
        open("/app-updates");
        waitFor("What the app may access, and why.");
        text("Internet & network state").assertExists("");
        text("Automatic").assertExists("");

        ShadowActivity activity = shadowOf(rule.getActivity());
        // With no rationale after a denial the app reports the permission as blocked; with a
        // rationale it reports a plain refusal. Both cases end by opening app settings.
        for (boolean rationale : new boolean[]{false, true}) {
            shadowOf(pm).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, rationale);
            // Several "Allow" buttons exist; the first one belongs to notifications.
            ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onAllNodesWithText(rule, "Allow", false, false, false).get(0)));
            waitFor("Allow Hoverline notifications?");
            ActionsKt.performClick(text("Continue"));
            rule.waitForIdle();
            ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
            // Feeds a denial back for exactly the request the app made, using its code and
            // permissions.
            rule.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            String message = rationale ? "Notifications wasn't allowed." : "Notifications is blocked. You can allow it in Settings.";
            waitFor(message);
            // Matches only a clickable node with the text "Settings", so the message that mentions
            // Settings is not clicked.
            ActionsKt.performClick(rule.onNode(androidx.compose.ui.test.FiltersKt.hasText("Settings", false, false)
                    .and(androidx.compose.ui.test.FiltersKt.hasClickAction()), false));
            rule.waitForIdle();
            // Checks that the Settings button started the app details screen.
            assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, activity.getNextStartedActivity().getAction());
        }

        // One device report is sent at a time: the one for the refusals ends before the grant is reported.
        untilMainLooperRan(() -> !(services.getDeviceSyncState().getValue() instanceof unnamed.SavingState));
        // The grant is set before the request, so the app's own permission check agrees with the
        // result fed back below.
        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onAllNodesWithText(rule, "Allow", false, false, false).get(0)));
        ActionsKt.performClick(text("Continue"));
        rule.waitForIdle();
        ShadowActivity.PermissionsRequest request = activity.getLastRequestedPermission();
        rule.getActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Substring matching lets this prefix match whatever follows the separator.
        waitFor("Saved to your account · ");
        // Confirms on the server side that this user's device report now records notifications as
        // granted.
        untilMainLooperRan(() -> server.store.devices.values().stream().anyMatch(d -> user.id.equals(d.userId)
                && d.report.optJSONObject("permissions").optBoolean("notifications")));
        rule.runOnIdle(() -> {
            // Signs out before the test ends.
            services.signOut();
            return null;
        });
    }

    @Test
    public void updatesScreenShowsThisDeviceAndTheServersLatest() throws Exception {
        // Publishes an empty release with no archive and code 0, so the server has no Android
        // version to offer.
        UpdatesApi.publish(server, null, 0, null, null, false, null);
        open("/app-updates");
        click("Check for updates");
        waitFor("No Android version has been published yet.");
        // With no store installer recorded for the package, the device's source shows as
        // sideloaded.
        text("unknown (sideloaded)").assertExists("");
        // versionCode 11 is above the installed 10, so it is offered.
        UpdatesApi.Release release = publish(ApkBuilder.build(PACKAGE, 11, "1.1.11", "release"), 11, true);
        click("Check for updates");
        waitFor("Update available: 1.1.11 (versionCode 11).");
        text("Mandatory").assertExists("");
        // The checksum is shown in groups of 16 characters: the regex puts a space after every
        // group except the last, so 64 hex characters become four groups with three spaces.
        text(release.latest.getString("sha256").replaceAll("(.{16})(?!$)", "$1 ")).assertExists("");
        // A release with versionCode 10 equals the installed version, so the app reports it is up
        // to date.
        UpdatesApi.publish(server, ApkBuilder.build(PACKAGE, 10, "1.0.9", "release"), 10, "1.0.9", PACKAGE, false, "");
        click("Check for updates");
        waitFor("You're on the latest version.");
    }

    @Test
    public void downloadAndInstallHandsTheVerifiedApkToPackageInstaller() throws Exception {
        publish(ApkBuilder.build(PACKAGE, 11, "1.1.11", "release"), 11, false);
        // Copy-on-write, because the callback adds from the main-looper handler while the test
        // thread reads the list.
        List<Integer> created = new java.util.concurrent.CopyOnWriteArrayList<>();
        pm.getPackageInstaller().registerSessionCallback(new PackageInstaller.SessionCallback() {
            @Override public void onCreated(int sessionId) {
                created.add(sessionId);
            }
            @Override public void onBadgingChanged(int sessionId) { }
            @Override public void onActiveChanged(int sessionId, boolean active) { }
            @Override public void onProgressChanged(int sessionId, float progress) { }
            @Override public void onFinished(int sessionId, boolean success) { }
        }, new android.os.Handler(android.os.Looper.getMainLooper()));
        open("/app-updates");
        click("Check for updates");
        waitFor("Download & install 1.1.11");
        click("Download & install 1.1.11");
        // Robolectric's installer answers a committed session without a status, which the app reads as a failed install.
        waitFor("Android didn't install the update.");
        // Exactly one installer session was opened for the one click.
        assertEquals(1, created.size());
        // No download check message appeared, so the archive passed every check before it was
        // handed to the installer.
        assertFalse(shown("The downloaded"));
    }

    @Test
    public void eachFailedCheckRefusesTheDownloadWithItsMessage() throws Exception {
        open("/app-updates");
        // The code is incremented before each publish, so the releases are 21 to 26; each is newer
        // than the last, and each gets its own download path.
        long code = 20;
        String[] expected = {
                "The downloaded update is incomplete.",
                "The download server didn't provide an update checksum.",
                "The downloaded update failed integrity verification.",
                "The downloaded file is not a valid APK.",
                "The downloaded update does not match the expected app.",
                "The downloaded update is not signed by the expected publisher.",
        };
        for (String message : expected) {
            code++;
            // Each message selects the one defect that should cause it: another package, another
            // signing key, bytes that aren't an APK, or a release record altered below.
            String pkg = message.contains("expected app") ? "com.example.other" : PACKAGE;
            String key = message.contains("publisher") ? "other" : "release";
            byte[] apk = message.contains("valid APK") ? "not an android package".getBytes() : ApkBuilder.build(pkg, code, "1.1." + code, key);
            UpdatesApi.Release release = publish(apk, code, false);
            if (message.contains("incomplete")) {
                // Advertises one byte more than the file has, so the downloaded size falls short.
                release.latest.put("sizeBytes", apk.length + 1);
            } else if (message.contains("checksum")) {
                // An empty checksum means the server provides none.
                release.checksum = "";
            } else if (message.contains("integrity")) {
                // A valid digest of other bytes, so the downloaded file's hash won't match it.
                release.checksum = UpdatesApi.sha256("something else".getBytes());
            }
            click("Check for updates");
            waitFor("Download & install 1.1." + code);
            click("Download & install 1.1." + code);
            waitFor(message);
        }
        // No installer session was created: every defect stopped the download before the hand-off.
        assertTrue(pm.getPackageInstaller().getAllSessions().isEmpty());
    }

    @Test
    public void backgroundCheckQueuesTheInstallOnlyWhenAllowedOtherwiseNotifies() throws Exception {
        publish(ApkBuilder.build(PACKAGE, 11, "1.1.11", "release"), 11, false);
        ValtanoApp app = (ValtanoApp) context;
        SharedPreferences prefs = app.getPrefs().getPreferences();
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        // Both networks are connected; only the mobile one is of a metered type.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // auto-update off; install not allowed; Wi-Fi only on a metered network: each gets a notification.
        Object[][] notified = {{false, true, false, wifi}, {true, false, false, wifi}, {true, true, true, mobile}};
        for (Object[] c : notified) {
            assertTrue(schedule(app, prefs, connectivity, (Boolean) c[0], (Boolean) c[1], (Boolean) c[2], (NetworkInfo) c[3]));
        }
        // None of the notifying cases queued the immediate update work.
        assertTrue(WorkManager.getInstance(context).getWorkInfosForUniqueWork("valtano-update-now").get().isEmpty());
        // With everything allowed on Wi-Fi the scheduler posts no notification and queues the work
        // instead.
        assertFalse(schedule(app, prefs, connectivity, true, true, true, wifi));
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("valtano-update-now").get().isEmpty());
    }

    @Test
    public void updateDialogRules() throws Exception {
        open("/app-updates");
        publish(ApkBuilder.build(PACKAGE, 11, "1.1.11", "release"), 11, false);
        click("Check for updates");
        // An optional release opens a dialog with this message.
        waitFor("Version 1.1.11 is ready to install.");
        text("Update available").assertExists("");
        // Back dismisses the dialog of an optional update.
        backOnDialog();
        assertFalse(shown("Version 1.1.11 is ready to install."));
        publish(ApkBuilder.build(PACKAGE, 12, "1.1.12", "release"), 12, false);
        click("Check for updates");
        waitFor("Version 1.1.12 is ready to install.");
        ActionsKt.performClick(text("Skip this version"));
        // Skipping records versionCode 12 and says the app won't offer it again.
        waitFor("You skipped versionCode 12. The app won't offer it again.");
        // Recreating the activity checks that the skip outlives it.
        rule.getActivityRule().getScenario().recreate();
        open("/app-updates");
        waitFor("You skipped versionCode 12. The app won't offer it again.");
        assertFalse(shown("Version 1.1.12 is ready to install."));
        // Clearing the skip makes the same release offered again.
        click("Offer it again");
        waitFor("Version 1.1.12 is ready to install.");

        // A mandatory release changes the dialog's title, removes the skip option and ignores
        // Back.
        publish(ApkBuilder.build(PACKAGE, 13, "1.1.13", "release"), 13, true);
        click("Check for updates");
        waitFor("Version 1.1.13 is ready to install.");
        text("Update required").assertExists("");
        assertFalse(shown("Skip this version"));
        backOnDialog();
        text("Version 1.1.13 is ready to install.").assertExists("");
    }

    @Test
    public void aNewerReleaseIsOfferedWhenTheAppStarts() throws Exception {
        // Consent is accepted on the rule's activity, before the second launch checks for a
        // release at start-up.
        rule.getActivity().notifications.acceptConsent();
        publish(ApkBuilder.build(PACKAGE, 14, "1.1.14", "release"), 14, false);
        // Closing the scenario at the end of the block shuts down the second activity.
        try (ActivityScenario<MainActivity> started = ActivityScenario.launch(MainActivity.class)) {
            waitFor("Version 1.1.14 is ready to install.");
        }
    }

    /**
     * Waits, running the main looper's due tasks too: after some test classes the rule's waits leave the coroutines
     * that resume there (the device report's) waiting.
     */
    private void untilMainLooperRan(java.util.function.BooleanSupplier done) {
        // Each poll first runs the main looper's due tasks, then tests the condition, for up to 10
        // seconds.
        rule.waitUntil(10_000, () -> {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            return done.getAsBoolean();
        });
    }

    private void backOnDialog() {
        rule.runOnIdle(() -> {
            // Presses Back on the newest dialog from the main thread, as if the user did.
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed();
            return null;
        });
        rule.waitForIdle();
    }

    /** One background check with these settings; true when it posted the update notification. */
    private boolean schedule(ValtanoApp app, SharedPreferences prefs, ConnectivityManager connectivity, boolean auto,
            boolean installAllowed, boolean wifiOnly, NetworkInfo network) throws Exception {
        // commit() writes synchronously, so the scheduler reads these values in the same run.
        prefs.edit().putBoolean("auto_update", auto).putBoolean("update_wifi_only", wifiOnly).commit();
        shadowOf(pm).setCanRequestPackageInstalls(installAllowed);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);
        // Clears earlier notifications, so the count below reflects only this run.
        notifications.cancelAll();
        // Blocks the test thread until scheduleUpdateWork's coroutine completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new UpdateScheduler().scheduleUpdateWork(app, app.getApi(), app.getPrefs(), continuation));
        // Exactly one notification means the update notification was posted.
        return shadowOf(notifications).getAllNotifications().size() == 1;
    }
}
