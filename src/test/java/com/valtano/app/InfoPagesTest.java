/*
 * Drives the app's information screens inside Robolectric. A stub backend is started once for the
 * class, and each test launches MainActivity through a Compose rule and accepts consent. The test
 * then reaches a screen by sending a scope on the activity's navigation events. Assertions read
 * the Compose tree, the backend's recorded lists, the intents the application started, or the
 * WebView found in the window. The backend's lists are shared by every test in the class, so
 * checks compare against a size taken just before the action.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import backend.InfoApi;
import backend.Store;
import unnamed.AboutScope;
import unnamed.ApiClient;
import unnamed.ContactScope;
import unnamed.DefenseScope;
import unnamed.ServiceScope;
import unnamed.UserProfile;
import unnamed.FaqScope;
import unnamed.PageScope;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.ViewScope;

import java.util.List;

/** The information pages from the running app: contact, FAQs, the repair card. */
@RunWith(RobolectricTestRunner.class)
public class InfoPagesTest {
    /**
     * Shared by every test in the class; its store is where users and sessions are created for the
     * signed-in test.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        // Started once per class because every activity launched here talks to the same stub
        // server.
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    @Before
    public void agreed() {
        // Consent is accepted before each test so its gate is not over the screen under test;
        // waitForIdle lets recomposition settle first.
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
    }

    private SemanticsNodeInteraction text(String text) {
        // Exact, case-sensitive match on the merged tree; an action on it fails if no node or more
        // than one node matches.
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private void open(ViewScope scope) {
        // Goes through the app's own navigation channel so the back stack is updated as in real
        // use; waiting for idle makes the new screen queryable on return.
        rule.getActivity().notifications.getNavigationEvents().send(scope);
        rule.waitForIdle();
    }

    /** The form's editable fields in order: name, email, phone, message. */
    private void type(int field, String value) {
        // The index counts every node with a set-text action in the tree, so it depends on the
        // form's layout; scrolling first brings the field on screen before input.
        SemanticsNodeInteraction node = rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(field);
        TextActionsKt.performTextInput(ActionsKt.performScrollTo(node), value);
    }

    private void waitFor(String text) {
        // Polls for up to 5 seconds and fails with a timeout if the text never shows, since
        // results that depend on the server arrive asynchronously.
        rule.waitUntil(5000, () -> !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty());
    }

    @Test
    public void theContactFormChecksItsFieldsAndSendsTheMessage() {
        open(ContactScope.INSTANCE);
        // Taken first because CONTACT_MESSAGES keeps growing across tests in the class.
        int before = InfoApi.CONTACT_MESSAGES.size();
        type(0, "Asha Rao");
        // An incomplete email, so the first send must be refused on the phone with no request
        // made.
        type(1, "asha@");
        type(3, "A roof survey, please.");
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Send message")));
        waitFor("Add your name, a valid email and a message.");
        // The refused submit reached no server.
        assertEquals(before, InfoApi.CONTACT_MESSAGES.size());
        // Text input appends, so the field now holds a full, valid address for the second attempt.
        type(1, "example.com");
        // The error's snackbar lies over the button; the button is pressed as a screen reader would.
        ActionsKt.performSemanticsAction(ActionsKt.performScrollTo(text("Send message")), SemanticsActions.INSTANCE.getOnClick());
        // Waits on the server's list rather than the UI, because the send completes in the
        // background.
        rule.waitUntil(5000, () -> InfoApi.CONTACT_MESSAGES.size() == before + 1);
        assertEquals("asha@example.com", InfoApi.CONTACT_MESSAGES.get(before).optString("email"));
        // No service was chosen by the test, so this pins the value the form sends by default.
        assertEquals("aerial-photography", InfoApi.CONTACT_MESSAGES.get(before).optString("service"));
    }

    @Test
    public void theFaqsComeFromTheServerAndOpenToTheirAnswers() {
        open(FaqScope.INSTANCE);
        // Each FAQS entry holds the question at [0] and the answer at [1]; the first question must
        // be rendered from the served list.
        waitFor(InfoApi.FAQS.get(0)[0]);
        ActionsKt.performClick(ActionsKt.performScrollTo(text(InfoApi.FAQS.get(0)[0])));
        // The answer text appearing after the click is the check that the row opens.
        waitFor(InfoApi.FAQS.get(0)[1]);
    }

    @Test
    public void theHomePagesRepairCardCallsMailsAndOpensTheRepairPlans() {
        // No navigation first: the repair card is expected on the start screen.
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Call for repairs")));
        rule.waitForIdle();
        // Robolectric records started activities instead of launching them; each
        // getNextStartedActivity call consumes the next one in order.
        Intent call = shadowOf(rule.getActivity().getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Only the scheme is checked, leaving the number itself free to change.
        assertTrue(call.getDataString().startsWith("tel:"));
        ActionsKt.performClick(ActionsKt.performScrollTo(text("support@aeroshop.example")));
        rule.waitForIdle();
        Intent mail = shadowOf(rule.getActivity().getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@aeroshop.example", mail.getDataString());
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Repair plans")));
        rule.waitForIdle();
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        // The top of the back stack must be a service page; the cast throws if the tap opened
        // anything else.
        assertEquals("fpv-repair", ((ServiceScope) stack.get(stack.size() - 1)).slug);
    }

    @Test
    public void aSignedInMemberWithoutAccessRequestsDefenseProgrammeAccess() throws Exception {
        // nanoTime makes the address unique, so repeated users in the shared store never collide.
        Store.User user = server.store.addUser("Asha Rao", "nv" + System.nanoTime() + "@example.com", "9876543210", "Secret123");
        Store.Session session = server.store.openSession(user);
        ApiClient http = rule.getActivity().notifications.getApi().getHttp();
        // The session cookie goes straight into the app's cookie store so requests are
        // authenticated without a sign-in screen; onSignedIn then gives the UI the matching
        // profile.
        http.cookieStore.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
        rule.getActivity().notifications.onSignedIn(UserProfile.fromJson(user.toJson()));
        open(DefenseScope.INSTANCE);
        int before = InfoApi.ACCESS_REQUESTS.size();
        // On this form fields 0, 1 and 4 are filled and 2 and 3 are left as they are.
        type(0, "Coast Guard");
        type(1, "Fleet lead");
        type(4, "Night patrol mapping");
        // onNode expects exactly one toggleable node on the form, and fails otherwise.
        ActionsKt.performClick(ActionsKt.performScrollTo(rule.onNode(FiltersKt.isToggleable(), false)));
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Submit request")));
        waitFor("Access request submitted.");
        assertEquals(before + 1, InfoApi.ACCESS_REQUESTS.size());
        assertEquals("Coast Guard", InfoApi.ACCESS_REQUESTS.get(before).optString("organization"));
        // The server tied the request to the session's user, which shows the planted cookie was
        // sent.
        assertEquals(user.id, InfoApi.ACCESS_REQUESTS.get(before).optString("userId"));
    }

    @Test
    public void aSitePageOpensInTheWebViewWithTheAppsLiveCookies() {
        ApiClient http = rule.getActivity().notifications.getApi().getHttp();
        long now = System.currentTimeMillis();
        // One cookie expires a minute from now and one expired a minute ago, so copying into the
        // WebView has to filter by expiry.
        http.cookieStore.cookies.put("rc_session", new StoredCookie("rc_session", "live", now + 60_000, "/", true, true));
        http.cookieStore.cookies.put("old", new StoredCookie("old", "gone", now - 60_000, "/", true, true));
        open(new PageScope("/terms", "Terms & conditions"));
        // The WebView is a classic Android view hosted inside Compose, so it is found by walking
        // the window's view tree.
        WebView web = find(rule.getActivity().getWindow().getDecorView());
        // The page path must be resolved against the client's base URL before loading.
        assertEquals(http.resolveUrl("/terms"), shadowOf(web).getLastLoadedUrl());
        String host = http.getAllowedHosts().iterator().next();
        String copied = CookieManager.getInstance().getCookie("https://" + host);
        assertTrue(copied.contains("rc_session=live"));
        assertFalse(copied.contains("old=gone"));
        // A host outside the allowed set receives no cookies at all, so CookieManager returns null
        // for it.
        assertEquals(null, CookieManager.getInstance().getCookie("https://elsewhere.example"));
    }

    @Test
    public void aSitePageOpenedFromTheMenuOverAnotherShowsItsOwnTitleAndAddress() {
        // Two pages are opened from the menu one after the other; the second must replace the
        // first's title and address.
        for (String entry : new String[] {"Browse acme.example", "Terms & conditions"}) {
            ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Menu", false, false, false));
            rule.waitForIdle();
            ActionsKt.performClick(ActionsKt.performScrollTo(text(entry)));
            rule.waitForIdle();
        }
        text("Hoverdock").assertDoesNotExist();
        WebView web = find(rule.getActivity().getWindow().getDecorView());
        // The last URL loaded is the second entry's page, not the first's.
        assertEquals(rule.getActivity().notifications.getApi().getHttp().resolveUrl("/terms"), shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void theAboutPageShowsItsBrandCardOnce() {
        open(AboutScope.INSTANCE);
        // Counted rather than just found, so a card rendered twice fails the test.
        assertEquals(1, FindersKt.onAllNodesWithText(rule, "Get in touch", false, false, false).fetchSemanticsNodes(false, "").size());
    }

    /**
     * Depth-first search that returns the first WebView met, or null when the tree has none, which
     * makes the caller's shadowOf call fail.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
