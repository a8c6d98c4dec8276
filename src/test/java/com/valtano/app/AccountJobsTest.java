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
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import backend.BackendServer;
import backend.Store;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountScope;
import unnamed.AppServices;
import unnamed.Routes;
import unnamed.StubBackend;
import unnamed.ViewScope;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shows(String text) {
        rule.waitForIdle();
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty();
    }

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
        ActionsKt.performSemanticsAction(AssertionsKt.assertIsEnabled(ActionsKt.performScrollTo(text(text))), SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
    }

    /** Types into the text field drawn right under the label. */
    private void type(String label, String value) {
        SemanticsNode shown = text(label).fetchSemanticsNode("");
        List<SemanticsNode> row = shown.getParent().getChildren();
        int at = 0;
        while (row.get(at).getId() != shown.getId()) {
            at++;
        }
        int field = row.get(at + 1).getId();
        SemanticsNodeInteraction input = rule.onNode(new SemanticsMatcher("field", node -> node.getId() == field), false);
        TextActionsKt.performTextReplacement(ActionsKt.performScrollTo(input), value);
        rule.waitForIdle();
    }

    private AppServices open(String route) {
        AppServices services = rule.getActivity().notifications;
        services.acceptConsent();
        services.getNavigationEvents().send(Routes.resolveRoute(route, java.util.Collections.emptySet()));
        rule.waitForIdle();
        return services;
    }

    private ViewScope top() {
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        return stack.get(stack.size() - 1);
    }

    private static String mailedCode(String email) {
        Matcher m = Pattern.compile("code is (\\d{6})").matcher(server.store.mailed.get(Store.normalEmail(email)));
        assertTrue(m.find());
        return m.group(1);
    }

    private static Store.User member(String email, String password) {
        Store.User user = server.store.userByEmail(email);
        return user != null ? user : server.store.addUser("Asha Rao", email, "+919876543210", password);
    }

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
        assertTrue(shows("Resend in 60s") || shows("Resend in 59s"));
        type("6-digit code", mailedCode("ravi@example.com"));
        click("Create account");
        waitFor("Welcome to Bluefield Shop, Ravi Kumar.");
        assertTrue(top() instanceof AccountScope);
        assertEquals("Ravi Kumar", server.store.userByEmail("ravi@example.com").name);
    }
}
