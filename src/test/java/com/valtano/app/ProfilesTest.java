/*
 * Drives the member profile screen through the Compose test rule against a backend that is started
 * once for the class. The tests seed and inspect that backend's store directly. Each test adds
 * members with their own handles and one listing each, then either signs a viewer in by writing a
 * session cookie into the app's jar or stays signed out. It opens the profile by route and waits
 * for text to appear on screen. Because the server and its store persist across tests, handles
 * differ per test and emails carry a shared counter, so no two users collide.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;
import backend.Store;
import unnamed.AppServices;
import unnamed.Routes;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest {
    /**
     * Shared by every test in the class: users, sessions, listings, blocks and reports added by
     * one test stay in the store for the next.
     */
    private static BackendServer server;
    /**
     * Static, so the count keeps rising across test instances; each added user takes the next
     * value into their email, e.g. the third user added gets a 3 after the handle.
     */
    private static int members;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private SemanticsNodeInteraction text(String text) {
        // Exact, case-sensitive match on the merged tree; the interaction fails when no node or
        // more than one node matches.
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shown(String text) {
        // True when at least one node carries the text; an empty list means it is not on screen,
        // and no assertion is thrown either way.
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        // Polls for up to 10 seconds, since profiles, listings and block state arrive from the
        // backend after the screen opens; waitUntil throws on timeout.
        rule.waitUntil(10_000, () -> shown(text));
    }

    /** Waits for the snackbar's message, then until it is gone, so the next one shows. */
    private void message(String text) {
        waitFor(text);
        rule.waitUntil(10_000, () -> !shown(text));
    }

    private void click(String text) {
        // Scrolls the node into view before clicking, so content below the fold on the test screen
        // can still be pressed.
        ActionsKt.performClick(ActionsKt.performScrollTo(text(text)));
    }

    /** A member with this handle and roles, and one marketplace listing of theirs titled after the handle. */
    private Store.User member(String handle, String... roles) throws Exception {
        // The counter keeps the email unique, while the username is set to the bare handle that
        // the profile route is opened with.
        Store.User user = server.store.addUser("Ravi Kumar", handle + (++members) + "@example.com", "9876543210", "Secret123");
        user.username = handle;
        Collections.addAll(user.roles, roles);
        // Listing id and slug both derive from the handle, so handles must differ between tests;
        // sellerId and authorId tie the listing to this user, and the tests expect only such
        // listings on that user's profile.
        server.store.listings.add(new JSONObject().put("id", "l-" + handle).put("slug", handle + "-frame")
                .put("title", handle + " frame").put("price", "2500").put("description", "5 inch frame")
                .put("condition", "Used").put("location", "Pune").put("imageIds", new JSONArray()).put("status", "active")
                .put("sellerId", user.id).put("sellerName", user.name).put("authorId", user.id));
        return user;
    }

    /** Signs a new member in on this phone (the session cookie in the app's jar), or no one when signedIn is false. */
    private Store.User viewer(boolean signedIn) throws Exception {
        // The AppServices instance is reached through the activity's notifications field.
        AppServices services = rule.getActivity().notifications;
        // Consent is accepted first, also for signed-out viewers.
        services.acceptConsent();
        if (!signedIn) {
            return null;
        }
        Store.User user = server.store.addUser("Asha Rao", "viewer" + (++members) + "@example.com", "9876543211", "Secret123");
        Store.Session session = server.store.openSession(user);
        SessionCookieJar jar = services.getApi().getHttp().cookieStore;
        synchronized (jar) {
            // The cookie carries the server's own session token and expiry and is added under the
            // jar's lock before persist() saves it, so the app's HTTP calls carry this session.
            jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
            jar.persist();
        }
        // onSignedIn gets a profile built from the same user's JSON, so the app's signed-in state
        // matches the cookie.
        services.onSignedIn(UserProfile.fromJson(user.toJson()));
        return user;
    }

    private void open(String username) {
        // Navigates by route rather than through menus; waitForIdle lets the screen compose before
        // callers start waiting for its data.
        rule.getActivity().notifications.getNavigationEvents().send(Routes.resolveRoute("/forum/u/" + username, Collections.emptySet()));
        rule.waitForIdle();
    }

    @Test
    public void aMembersProfileShowsTheirRolesAndListingsOnly() throws Exception {
        member("ravi_one", "owner", "influencer");
        member("meera_one");
        viewer(false);
        open("ravi_one");
        // The listing title shows the profile has finished loading; the other checks run after it.
        waitFor("ravi_one frame");
        assertTrue(shown("Ravi Kumar"));
        text("Owner").assertExists("");
        text("Influencer").assertExists("");
        text("Marketplace listings").assertExists("");
        // meera_one's listing exists in the store but belongs to another seller.
        assertFalse(shown("meera_one frame"));
        // Signed out, no one is offered a block or a report.
        assertFalse(shown("Block"));
        assertFalse(shown("Report this user"));
    }

    @Test
    public void anUnknownUsernameSaysNoOneHasIt() throws Exception {
        viewer(false);
        open("nobody_here");
        waitFor("No one has the username @nobody_here.");
    }

    @Test
    public void blockingThenUnblockingAMember() throws Exception {
        Store.User ravi = member("ravi_two");
        Store.User asha = viewer(true);
        open("ravi_two");
        waitFor("ravi_two frame");
        click("Block");
        message("@ravi_two blocked");
        // After the block the store holds the pair, and the profile then drops the member's
        // listings.
        assertTrue(server.store.blockedBy(asha.id).contains(ravi.id));
        rule.waitUntil(10_000, () -> !shown("ravi_two frame"));
        click("Unblock");
        message("@ravi_two unblocked");
        assertFalse(server.store.blockedBy(asha.id).contains(ravi.id));
        waitFor("ravi_two frame");
        // Unblocking brings the listings back rather than an empty state.
        assertFalse(shown("No listings yet."));
        waitFor("Block");
    }

    @Test
    public void reportingAMemberReachesTheTeam() throws Exception {
        Store.User ravi = member("ravi_three");
        Store.User asha = viewer(true);
        open("ravi_three");
        waitFor("Report this user");
        click("Report this user");
        waitFor("Harassment or abuse");
        ActionsKt.performClick(text("Harassment or abuse"));
        // The report dialog's only text field is found by its set-text action and receives the
        // details.
        TextActionsKt.performTextInput(rule.onNode(FiltersKt.hasSetTextAction(), false), "Threats in messages");
        ActionsKt.performClick(text("Send report"));
        message("Thanks for reporting. Our team reviews reports within 24 hours.");
        // The newest report is the last in the list, since earlier tests may have left reports in
        // the shared store.
        JSONObject report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals(asha.id, report.getString("reporterId"));
        assertEquals("user", report.getString("targetType"));
        assertEquals(ravi.id, report.getString("targetId"));
        assertEquals("harassment", report.getString("reason"));
        assertEquals("Threats in messages", report.getString("details"));
        assertFalse(shown("Send report"));
    }

    /** A profile the viewer blocked earlier opens with "Unblock", its listings hidden; their own has neither button. */
    @Test
    public void aBlockedMembersProfileAndYourOwn() throws Exception {
        Store.User ravi = member("ravi_four");
        Store.User asha = viewer(true);
        // The block is written on the server before the profile opens, so the screen has to read
        // it from the backend.
        server.store.blockedBy(asha.id).add(ravi.id);
        open("ravi_four");
        waitFor("Unblock");
        assertFalse(shown("ravi_four frame"));

        // Giving the viewer's record a username lets the next open reach their own profile by it.
        asha.username = "asha_four";
        open("asha_four");
        waitFor("Marketplace listings");
        assertFalse(shown("Block"));
        assertFalse(shown("Unblock"));
        assertFalse(shown("Report this user"));
    }

    /** When the member is gone by the time of the click, block and report fail with their messages; the dialog stays. */
    @Test
    public void blockAndReportFailWhenTheMemberIsGone() throws Exception {
        Store.User ravi = member("ravi_five");
        viewer(true);
        open("ravi_five");
        waitFor("Block");
        // The profile is already on screen, so its buttons remain while the server no longer knows
        // the member.
        server.store.users.remove(ravi.id);
        // Counted so the failed report can be shown to have added nothing.
        int reports = server.store.reports.size();
        click("Block");
        message("No one has that username.");
        click("Report this user");
        waitFor("Spam or misleading");
        ActionsKt.performClick(text("Spam or misleading"));
        ActionsKt.performClick(text("Send report"));
        message("That member doesn't exist.");
        assertEquals(reports, server.store.reports.size());
        // The dialog still shows its send button after the failure.
        text("Send report").assertExists("");
    }
}
