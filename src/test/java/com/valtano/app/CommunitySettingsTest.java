/*
 * Opens the community settings route as a freshly made member and checks choosing a username, role
 * requests and the blocked list against the StubBackend store, and also tests the username rule on
 * its own. open signs the member in the way the sign-in screen would, by writing a session cookie
 * into the app's jar and calling onSignedIn, and then sends the /forum/settings route. signOut
 * after each test ends that session, so the next open starts over. Screen checks go through
 * waitFor and shown, which poll the semantics tree for exact text, while store checks read the
 * users, role requests and block sets held by the same server.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppServices;
import unnamed.Routes;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UserProfile;
import unnamed.UsernameCheck;

@RunWith(RobolectricTestRunner.class)
public class CommunitySettingsTest {
    private static final String FORMAT = "3\u201320 characters: lowercase letters, numbers and underscores, starting with a letter.";
    private static BackendServer server;
    private static int members;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    /**
     * Makes a user with a unique email; passing null gives a member with no username yet.
     */
    private Store.User member(String name, String username) {
        Store.User user = server.store.addUser(name, "member" + (++members) + "@example.com", "9876543210", "flying-high-42");
        user.username = username;
        return user;
    }

    /** Signs [user] in as the sign-in screen leaves the app, then opens /forum/settings. */
    private void open(Store.User user) {
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        rule.runOnIdle(() -> {
            services.acceptConsent();
            SessionCookieJar jar = services.getApi().getHttp().cookieStore;
            synchronized (jar) {
                jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
                jar.persist();
            }
            services.onSignedIn(UserProfile.fromJson(user.toJson()));
            services.getNavigationEvents().send(Routes.resolveRoute("/forum/settings", Collections.emptySet()));
            return null;
        });
    }

    @After
    public void signOut() {
        rule.runOnIdle(() -> {
            rule.getActivity().notifications.signOut();
            return null;
        });
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shown(String text) {
        // true for atLeastOneRootRequired makes the lookup throw when no Compose root is present,
        // rather than report the text as absent.
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        rule.waitUntil(10_000, () -> shown(text));
    }

    private void click(String text) {
        // Matching only nodes that have a click action and this exact text keeps plain labels with
        // the same words from being picked.
        ActionsKt.performClick(ActionsKt.performScrollTo(rule.onNode(FiltersKt.hasClickAction().and(FiltersKt.hasText(text, false, false)), false)));
    }

    private void typeUsername(String value) {
        // The first text field on the settings screen is the username field; clearing it first
        // keeps new input from being appended to earlier input.
        SemanticsNodeInteraction field = ActionsKt.performScrollTo(rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(0));
        TextActionsKt.performTextClearance(field);
        TextActionsKt.performTextInput(field, value);
    }

    @Test
    public void aFreeUsernameIsSaved() {
        Store.User user = member("Asha Rao", null);
        open(user);
        waitFor("Choose a username so people can find and message you.");
        typeUsername("asha_fpv");
        // Waits for the availability lookup to finish, so Save acts on a name that has been
        // checked.
        rule.waitUntil(10_000, () -> !shown("Checking\u2026"));
        click("Save username");
        waitFor("Username saved.");
        assertEquals("asha_fpv", user.username);
        // Saving leads to the phone's security code section; waiting for its setup to finish keeps
        // that work from running past the end of the test.
        waitFor("This phone's security code");
        rule.waitUntil(10_000, () -> !shown("Setting up\u2026"));
    }

    @Test
    public void aMalformedOrTakenUsernameIsRefused() {
        member("Ravi Kumar", "ravi");
        Store.User user = member("Asha Rao", null);
        open(user);
        waitFor("Choose a username so people can find and message you.");
        // A capital letter breaks the format rule, so the format error shows.
        typeUsername("Asha");
        waitFor(FORMAT);
        // A well-formed name already held by the earlier member gets the taken error, and the
        // format error is cleared.
        typeUsername("ravi");
        waitFor("That username is taken.");
        text(FORMAT).assertDoesNotExist();
        assertNull(user.username);
    }

    @Test
    public void aRoleRequestWaitsForReviewUntilWithdrawn() throws Exception {
        Store.User user = member("Asha Rao", "asha");
        open(user);
        waitFor("Influencer");
        click("Influencer");
        // The second text field, after the username field, takes the request's note.
        TextActionsKt.performTextInput(ActionsKt.performScrollTo(rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(1)), "My channel: asha flies");
        click("Send request");
        waitFor("Waiting for review");
        // Waits for the confirmation bar to leave before Withdraw is clicked.
        rule.waitUntil(10_000, () -> !shown("Request sent. The team will review it."));
        List<JSONObject> requests = server.store.roleRequests(user.id);
        assertEquals("pending", requests.get(0).getString("status"));
        assertEquals("My channel: asha flies", requests.get(0).getString("note"));
        click("Withdraw");
        waitFor("Withdrawn");
        // requests.get(0) is the JSONObject read before withdrawing, and the test expects the
        // store to have changed its status in place.
        assertEquals("withdrawn", requests.get(0).getString("status"));
    }

    @Test
    public void blockedAccountsAreListed() {
        Store.User user = member("Asha Rao", "asha");
        open(user);
        waitFor("You haven't blocked anyone.");
        // Signing out and opening again reloads the settings with the block that is added next.
        signOut();
        Store.User other = member("Ravi Kumar", "ravi");
        // The block is added straight to the store's set for this user.
        server.store.blockedBy(user.id).add(other.id);
        open(user);
        waitFor("@ravi");
        text("Ravi Kumar").assertExists("");
        text("You haven't blocked anyone.").assertDoesNotExist();
    }

    /** Needs the block endpoints (DELETE /api/forum/users/{username}/block) of the stand-in's ProfilesApi. */
    @Test
    public void unblockingTakesTheAccountOffTheList() {
        Store.User user = member("Asha Rao", "asha");
        Store.User other = member("Ravi Kumar", "ravi2");
        server.store.blockedBy(user.id).add(other.id);
        open(user);
        waitFor("@ravi2");
        // Unblocking goes to the server; the message and the empty list must follow, and the
        // store's set must be empty.
        click("Unblock");
        waitFor("@ravi2 unblocked");
        waitFor("You haven't blocked anyone.");
        assertTrue(server.store.blockedBy(user.id).isEmpty());
    }

    /** The format rule and when the check runs at all: an error (or none) without asking the server. */
    @Test
    public void theUsernameRuleIsCheckedBeforeAnyLookup() throws Exception {
        AppServices services = rule.getActivity().notifications;
        // Each row pairs an input with its expected error: too short at 2, too long at 21 letters,
        // starting with a digit or an underscore, an uppercase letter, a hyphen, a space; blank
        // and empty input expect no error at all.
        String[][] cases = {
                {"ab", FORMAT}, {"abcdefghijklmnopqrstu", FORMAT}, {"1pilot", FORMAT}, {"_pilot", FORMAT},
                {"Pilot", FORMAT}, {"pi-lot", FORMAT}, {"pi lot", FORMAT}, {"   ", null}, {"", null},
        };
        for (String[] c : cases) {
            // Starting with checking true and error set to old shows that the check writes both,
            // even when it returns without a lookup.
            MutableState<Boolean> checking = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
            MutableState<String> error = SnapshotStateKt.mutableStateOf("old", SnapshotStateKt.structuralEqualityPolicy());
            // checkUsername is a suspending function, so runBlocking runs it to completion with
            // the continuation the lambda receives.
            BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> new UsernameCheck(c[0], checking, error, true, services).checkUsername(cont));
            // The input is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], error.getValue());
            assertEquals(false, checking.getValue());
        }
        MutableState<Boolean> checking = SnapshotStateKt.mutableStateOf(true, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<String> error = SnapshotStateKt.mutableStateOf("old", SnapshotStateKt.structuralEqualityPolicy());
        BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> new UsernameCheck("Pilot", checking, error, false, services).checkUsername(cont));
        assertNull(error.getValue());
    }
}
