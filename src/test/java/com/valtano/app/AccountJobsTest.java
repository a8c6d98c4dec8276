/*
 * Drives MainActivity under Robolectric through account journeys: sign-up with an emailed code,
 * password and code sign-in, saved logins, password reset, and profile edits online and offline.
 * It also covers deletion requests, sign-out from several places and the admin link. One stub
 * backend serves the whole class. Its store is read and changed directly to seed members and check
 * outcomes. Helpers find nodes by exact text, type into the field that follows a label, click
 * through semantics and navigate by route, and each UI step waits for Compose to go idle before
 * the next.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
import androidx.compose.ui.test.SemanticsMatcher;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import backend.BackendServer;
import backend.Store;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;

import android.content.SharedPreferences;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.valtano.app.sync.SyncWorker;

import java.util.UUID;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Dispatchers;

import unnamed.AccountScope;
import unnamed.ApiClient;
import unnamed.Connectivity;
import unnamed.HomeScope;
import unnamed.PageScope;
import unnamed.UserProfile;
import unnamed.AppServices;
import unnamed.SavedLogin;
import unnamed.SignInScope;
import unnamed.Routes;
import unnamed.StubBackend;
import unnamed.ViewScope;
import unnamed.WalletScope;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Shared by every test and started once before the class; members added by one test stay in
     * its store for later tests, and only sessions are cleared between them.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    private final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    /** Each test starts and leaves signed out. */
    @Rule
    public final RuleChain chain = RuleChain.outerRule(new ExternalResource() {
        @Override
        protected void before() {
            server.store.sessions.clear();
        }

        @Override
        protected void after() {
            server.store.sessions.clear();
        }
    }).around(rule);

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    /**
     * Waits for idle first so text from pending recomposition counts; true when at least one
     * merged node has exactly this text.
     */
    private boolean shows(String text) {
        rule.waitForIdle();
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

    /**
     * Polls shows for up to 15 seconds; on timeout the semantics tree is printed to depth 100 and
     * the same error is rethrown, so the test still fails.
     */
    private void waitFor(String text) throws Throwable {
        try {
            rule.waitUntil(15_000, () -> shows(text));
        } catch (Throwable e) {
            System.out.println("TREE " + androidx.compose.ui.test.OutputKt.printToString(FindersKt.onRoot(rule, false), 100));
            throw e;
        }
    }

    /** Clicks through the semantics: on the small test screen a message may lie over the button. */
    private void click(String text) {
        // Picks the first node with exactly this text and a click action; get(0) throws when none
        // exists, and a disabled node fails assertIsEnabled before any click.
        ActionsKt.performSemanticsAction(AssertionsKt.assertIsEnabled(ActionsKt.performScrollTo(
                rule.onAllNodes(FiltersKt.hasText(text, false, false).and(FiltersKt.hasClickAction()), false).get(0))), SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
    }

    /** Types into the text field drawn right under the label. */
    private void type(String label, String value) {
        // Takes the label node without a click action, so a button sharing the text is passed
        // over; fetchSemanticsNode fails if none or several match.
        SemanticsNode shown = rule.onNode(FiltersKt.hasText(label, false, false).and(FiltersKt.hasClickAction().not()), false)
                .fetchSemanticsNode("");
        List<SemanticsNode> row = shown.getParent().getChildren();
        int at = 0;
        // Finds the label's position among its siblings and takes the next sibling as the field.
        // Example: children [Email label, field, Password label, field] give at = 2 for Password
        // and the field at index 3. A label with no following sibling throws
        // IndexOutOfBoundsException.
        while (row.get(at).getId() != shown.getId()) {
            at++;
        }
        int field = row.get(at + 1).getId();
        SemanticsNodeInteraction input = rule.onNode(new SemanticsMatcher("field", node -> node.getId() == field), false);
        // Replacement overwrites what the field held, so retyping into a filled field, as the
        // retries below do, leaves only the new value.
        TextActionsKt.performTextReplacement(ActionsKt.performScrollTo(input), value);
        rule.waitForIdle();
    }

    private AppServices open(String route) {
        // Consent is accepted before the route is resolved and sent, and the services come back
        // for tests that call them directly.
        AppServices services = rule.getActivity().notifications;
        services.acceptConsent();
        services.getNavigationEvents().send(Routes.resolveRoute(route, java.util.Collections.emptySet()));
        rule.waitForIdle();
        return services;
    }

    private ViewScope top() {
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        // The last back-stack entry is the current screen; an empty stack would throw.
        return stack.get(stack.size() - 1);
    }

    private static String mailedCode(String email) {
        // Reads the mail stored under the normalised address and takes the six digits after the
        // words code is; with no such text the assertion fails.
        Matcher m = Pattern.compile("code is (\\d{6})").matcher(server.store.mailed.get(Store.normalEmail(email)));
        assertTrue(m.find());
        return m.group(1);
    }

    private static Store.User member(String email, String password) {
        // An existing member is reused as is, keeping its old password; a new one always gets the
        // same fixed name, which is why every sign-in greeting below names the same person.
        Store.User user = server.store.userByEmail(email);
        return user != null ? user : server.store.addUser("Asha Rao", email, "+919876543210", password);
    }

    /**
     * Only submits the form; callers wait for whichever outcome they expect.
     */
    private void signIn(String email, String password) {
        open("/sign-in");
        type("Email", email);
        type("Password", password);
        click("Sign in");
    }

    @Test
    public void signingUpEmailsACodeAndEndsSignedIn() throws Throwable {
        open("/sign-up");
        type("Full name", "Ravi Kumar");
        type("Email", "ravi@example.com");
        type("Password", "Str0ngPass");
        click("Email me a code");
        waitFor("6-digit code");
        // The resend countdown may already have ticked once when this runs, so either 60 or 59
        // seconds passes.
        assertTrue(shows("Resend in 60s") || shows("Resend in 59s"));
        type("6-digit code", mailedCode("ravi@example.com"));
        click("Create account");
        waitFor("Welcome to Bluefield Shop, Ravi Kumar.");
        assertTrue(top() instanceof AccountScope);
        assertEquals("Ravi Kumar", server.store.userByEmail("ravi@example.com").name);
    }

    @Test
    public void signingInWithThePasswordGreetsAndShowsTheAccountAndAWrongOneIsRefused() throws Throwable {
        member("asha@example.com", "Secret123");
        signIn("asha@example.com", "Wrong1234");
        waitFor("Incorrect email or password.");
        // A refused password must leave nobody signed in.
        assertNull(rule.getActivity().notifications.getSignedInUser());
        type("Password", "Secret123");
        click("Sign in");
        waitFor("Welcome back, Asha Rao.");
        waitFor("asha@example.com");
        assertTrue(top() instanceof AccountScope);
    }

    @Test
    public void anEmailedCodeSignsInAfterTheResendCountdownStarts() throws Throwable {
        member("code@example.com", "Secret123");
        open("/sign-in");
        click("Email code");
        type("Email", "code@example.com");
        click("Email me a code");
        waitFor("6-digit code");
        assertTrue(shows("Resend in 60s") || shows("Resend in 59s"));
        // Always types a code that differs from the mailed one: if the mail says 000000 the test
        // uses 111111, otherwise 000000.
        type("6-digit code", "000000".equals(mailedCode("code@example.com")) ? "111111" : "000000");
        click("Verify & sign in");
        waitFor("That code isn't right.");
        // The same mailed code, read again, must still be accepted after the failed attempt.
        type("6-digit code", mailedCode("code@example.com"));
        click("Verify & sign in");
        waitFor("Welcome back, Asha Rao.");
        assertEquals("code@example.com", rule.getActivity().notifications.getSignedInUser().email);
    }

    @Test
    public void aSignedInAccountIsSavedOnThePhoneAndCanBeRemoved() throws Throwable {
        member("saved@example.com", "Secret123");
        signIn("saved@example.com", "Secret123");
        waitFor("Welcome back, Asha Rao.");
        click("Sign out");
        // Sign-out completes asynchronously, so the test polls until no user remains.
        rule.waitUntil(15_000, () -> rule.getActivity().notifications.getSignedInUser() == null);
        open("/sign-in");
        waitFor("Saved on this phone");
        List<SavedLogin> saved = rule.getActivity().notifications.getSavedLogins();
        assertEquals("saved@example.com", saved.get(0).email);
        // The list read before removal is checked again after it, so the test expects
        // getSavedLogins to return a list the removal changes in place.
        int count = saved.size();
        // Removes the first saved entry, which the assertion above showed is this member's.
        ActionsKt.performSemanticsAction(FindersKt.onAllNodesWithContentDescription(rule, "Remove from this phone", false, false, false).get(0),
                SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
        assertEquals(count - 1, saved.size());
        assertFalse(saved.stream().anyMatch(login -> login.email.equals("saved@example.com")));
    }

    @Test
    public void aResetCodeSetsANewPassword() throws Throwable {
        Store.User user = member("reset@example.com", "Secret123");
        open("/sign-in");
        click("Forgot password?");
        waitFor("Reset your password");
        type("Email", "reset@example.com");
        click("Send reset code");
        waitFor("6-digit code");
        type("6-digit code", mailedCode("reset@example.com"));
        type("New password", "Fresh4567");
        click("Set new password");
        waitFor("Password updated. Sign in with your new password.");
        assertTrue(server.store.checkPassword(user, "Fresh4567"));
    }

    @Test
    public void theAccountShowsTheMemberAndSigningOutEndsTheSession() throws Throwable {
        member("owner@example.com", "Secret123");
        signIn("owner@example.com", "Secret123");
        waitFor("Welcome back, Asha Rao.");
        waitFor("Edit profile");
        assertTrue(shows("owner@example.com"));
        // Counted after sign-in, so sign-out must remove exactly one server session.
        int sessions = server.store.sessions.size();
        click("Sign out");
        rule.waitUntil(15_000, () -> rule.getActivity().notifications.getSignedInUser() == null);
        assertEquals(sessions - 1, server.store.sessions.size());
        // Sign-out must also clear the cached user from the app's preferences.
        assertNull(rule.getActivity().getSharedPreferences("rc_prefs", 0).getString("cached_user", null));
    }

    @Test
    public void theTopBarOpensTheAccountWhichOffersSignInAndComesBack() throws Throwable {
        member("entry@example.com", "Secret123");
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
        // The Account icon opens the account screen, which holds the sign-in form itself; after
        // signing in the same screen type stays on top.
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Account", false, false, false));
        rule.waitForIdle();
        assertTrue(top() instanceof AccountScope);
        type("Email", "entry@example.com");
        type("Password", "Secret123");
        click("Sign in");
        waitFor("Edit profile");
        assertTrue(top() instanceof AccountScope);
    }

    private void openMenu() {
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Menu", false, false, false));
        rule.waitForIdle();
        // Fails unless the drawer's close control exists, proving the menu opened.
        FindersKt.onNodeWithContentDescription(rule, "Close navigation menu", false, false, false).assertExists("");
    }

    @Test
    public void theMenusSignOutOnTheHomePageEndsTheSessionOnTheServerAndClosesTheMenu() throws Throwable {
        member("menu@example.com", "Secret123");
        signIn("menu@example.com", "Secret123");
        waitFor("Edit profile");
        int sessions = server.store.sessions.size();
        // Returns to the home page directly through the navigation events before opening the menu
        // there.
        rule.getActivity().notifications.getNavigationEvents().send(HomeScope.INSTANCE);
        rule.waitForIdle();
        openMenu();
        click("Sign out");
        rule.waitUntil(15_000, () -> rule.getActivity().notifications.getSignedInUser() == null);
        assertEquals(sessions - 1, server.store.sessions.size());
        rule.waitForIdle();
        // After sign-out the drawer must be closed as well.
        FindersKt.onNodeWithContentDescription(rule, "Close navigation menu", false, false, false).assertDoesNotExist();
    }

    @Test
    public void signingInFromTheWalletsCardShowsTheWalletOnceAndBackGoesHome() throws Throwable {
        member("gate@example.com", "Secret123");
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
        openMenu();
        click("Wallet");
        click("Sign in");
        // The sign-in screen records the wallet as where to go after signing in.
        assertTrue(((SignInScope) top()).next instanceof WalletScope);
        // Detours to sign-up and back; the wallet target must survive the round trip.
        click("Create an account");
        click("Already have an account? Sign in");
        type("Email", "gate@example.com");
        type("Password", "Secret123");
        click("Sign in");
        waitFor("Welcome back, Asha Rao.");
        // After sign-in the stack is exactly home then wallet: the sign-in and sign-up screens are
        // gone and the wallet appears once.
        assertEquals(List.of(HomeScope.INSTANCE, WalletScope.INSTANCE), rule.getActivity().notifications.getBackStack());
        // Back from the wallet leaves only home.
        rule.getActivity().getOnBackPressedDispatcher().onBackPressed();
        rule.waitForIdle();
        assertEquals(List.of(HomeScope.INSTANCE), rule.getActivity().notifications.getBackStack());
    }

    @Test
    public void anEditedProfileIsSavedToTheAccount() throws Throwable {
        Store.User user = member("edit@example.com", "Secret123");
        signIn("edit@example.com", "Secret123");
        waitFor("Edit profile");
        click("Edit profile");
        type("Full name", "Asha R. Menon");
        click("Save");
        waitFor("Profile saved.");
        // user is the store's own object, so its name shows what the server saved.
        assertEquals("Asha R. Menon", user.name);
    }

    @Test
    public void aDeletionRequestIsReviewedAndCanBeWithdrawn() throws Throwable {
        Store.User user = member("leave@example.com", "Secret123");
        signIn("leave@example.com", "Secret123");
        waitFor("Delete account");
        click("Delete account");
        waitFor("Why are you leaving?");
        click("Privacy concerns");
        click("I have read the Account Deletion Policy and understand deletion is permanent once processed.");
        click("Request account deletion");
        waitFor("Request in review");
        // The store keeps deletion requests by user id; withdrawing must remove the entry and
        // bring back the reason form.
        assertNotNull(server.store.deletionRequests.get(user.id));
        click("Withdraw my request");
        waitFor("Why are you leaving?");
        assertNull(server.store.deletionRequests.get(user.id));
    }

    @Test
    public void withNoPasswordProviderTheSavedPasswordAndTheSaveOfferPassQuietly() throws Throwable {
        member("typed@example.com", "Secret123");
        open("/sign-in");
        // No credential service: androidx.credentials finds no provider, as on a phone without one.
        ShadowContextImpl context = Shadow.extract(rule.getActivity().getBaseContext());
        // Takes the credential service out of the activity's context before the saved-password
        // request is made.
        context.setSystemService("credential", null);
        type("Email", "typed@example.com");
        click("Use a saved password");
        // Half a second of real time plus idling, then checks that the failed lookup signed nobody
        // in and kept the typed email.
        Thread.sleep(500);
        rule.waitForIdle();
        assertNull(rule.getActivity().notifications.getSignedInUser());
        assertTrue(shows("typed@example.com"));
        type("Password", "Secret123");
        click("Sign in");
        waitFor("Welcome back, Asha Rao.");
        assertTrue(top() instanceof AccountScope);
    }

    @Test
    public void savedLoginsKeepTheFiveLatestAndATapFillsTheEmail() throws Throwable {
        AppServices services = open("/sign-in");
        for (int i = 1; i <= 6; i++) {
            // Each store member is turned into the app's profile through JSON and reported as
            // signed in, in order one to six.
            UserProfile user = UserProfile.fromJson(member("five" + i + "@example.com", "Secret123").toJson());
            services.onSignedIn(user);
        }
        // After sign-out only the five newest remain, newest first: the sixth is at index 0 and
        // the first is gone.
        services.signOut();
        List<SavedLogin> saved = services.getSavedLogins();
        assertEquals(5, saved.size());
        assertEquals("five6@example.com", saved.get(0).email);
        assertFalse(saved.stream().anyMatch(login -> login.email.equals("five1@example.com")));
        open("/sign-in");
        // Tapping a saved entry fills its email, so only the password is typed.
        click("five3@example.com");
        type("Password", "Secret123");
        click("Sign in");
        waitFor("Welcome back, Asha Rao.");
        assertEquals("five3@example.com", services.getSignedInUser().email);
    }

    @Test
    public void aProfileEditedOfflineIsKeptOnThePhoneAndTheSyncWorkerSendsIt() throws Throwable {
        Store.User user = member("away@example.com", "Secret123");
        signIn("away@example.com", "Secret123");
        waitFor("Edit profile");
        ApiClient http = rule.getActivity().notifications.getApi().getHttp();
        SharedPreferences prefs = rule.getActivity().getSharedPreferences("rc_prefs", 0);
        String base = http.getBaseUrl();
        // A base URL no server answers makes the save fail as if offline; finally restores it even
        // if the wait times out.
        http.setBaseUrl("https://localhost:1");
        try {
            click("Edit profile");
            type("Full name", "Asha Offline");
            click("Save");
            rule.waitUntil(15_000, () -> prefs.getString("pending_profile_edit", null) != null);
        } finally {
            http.setBaseUrl(base);
        }
        // The server copy is unchanged; the edit lives only in the pending_profile_edit
        // preference.
        assertEquals("Asha Rao", user.name);
        java.util.concurrent.ExecutorService executor = Executors.newSingleThreadExecutor();
        // Hand-built WorkerParameters using one single-thread executor for background work and the
        // task executor, so the worker runs directly outside WorkManager's scheduling.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(), new WorkerParameters.RuntimeExtras(), 0, 0,
                executor, Dispatchers.getDefault(), new WorkManagerTaskExecutor(executor), new WorkerFactory() {
                    @Override
                    public ListenableWorker createWorker(android.content.Context context, String name, WorkerParameters parameters) {
                        return null;
                    }
                }, null, null);
        // startWork().get() blocks until the worker finishes; it must succeed, update the server's
        // name and clear the pending edit.
        assertEquals(ListenableWorker.Result.success(), new SyncWorker(rule.getActivity().getApplication(), params).startWork().get());
        assertEquals("Asha Offline", user.name);
        assertNull(prefs.getString("pending_profile_edit", null));
    }

    @Test
    public void aProfileEditMadeOfflineIsSentByTheAppsRefreshOnceTheServerAnswersAndSaysSo() throws Throwable {
        Store.User user = member("later@example.com", "Secret123");
        // Robolectric's network has no internet capability until a test gives it one.
        Connectivity.online = true;
        Connectivity.update();
        signIn("later@example.com", "Secret123");
        waitFor("Edit profile");
        ApiClient http = rule.getActivity().notifications.getApi().getHttp();
        SharedPreferences prefs = rule.getActivity().getSharedPreferences("rc_prefs", 0);
        String base = http.getBaseUrl();
        http.setBaseUrl("https://localhost:1");
        click("Edit profile");
        type("Full name", "Asha Later");
        click("Save");
        rule.waitUntil(15_000, () -> prefs.getString("pending_profile_edit", null) != null);
        http.setBaseUrl(base);
        // The app's refresh runs every 60 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the simulated minute the refresh must have sent the pending edit, shown the
        // confirmation and cleared the stored edit.
        waitFor("Your profile changes are saved to your account.");
        assertEquals("Asha Later", user.name);
        assertNull(prefs.getString("pending_profile_edit", null));
    }

    @Test
    public void onlyAnAdminsAccountOpensTheAdminPanel() throws Throwable {
        member("plain@example.com", "Secret123");
        signIn("plain@example.com", "Secret123");
        waitFor("Edit profile");
        assertFalse(shows("Admin panel"));
        click("Sign out");
        rule.waitUntil(15_000, () -> rule.getActivity().notifications.getSignedInUser() == null);
        // Giving the store's user the admin role before sign-in makes the panel link appear.
        member("boss@example.com", "Secret123").roles.add("admin");
        signIn("boss@example.com", "Secret123");
        waitFor("Admin panel");
        click("Admin panel");
        // The panel opens as a page screen whose route is /admin.
        assertEquals("/admin", ((PageScope) top()).route);
    }

    @Test
    public void signUpChecksTheFormBeforeAnyCodeIsSent() throws Throwable {
        open("/sign-up");
        // An invalid email and short password go in first, yet the name error shows first: checks
        // run name, email, length, then character mix, one message at a time.
        type("Email", "not-an-email");
        type("Password", "short");
        click("Email me a code");
        waitFor("Enter your name.");
        type("Full name", "Meera");
        click("Email me a code");
        waitFor("Enter a valid email.");
        type("Email", "meera@example.com");
        click("Email me a code");
        waitFor("Use at least 8 characters.");
        // Thirteen characters pass the length rule but lack an uppercase letter.
        type("Password", "alllowercase1");
        click("Email me a code");
        waitFor("Include uppercase, lowercase and a number.");
        // No mail reached the store and no code field appeared, so validation stopped every send.
        assertNull(server.store.mailed.get("meera@example.com"));
        assertFalse(shows("6-digit code"));
    }
}
