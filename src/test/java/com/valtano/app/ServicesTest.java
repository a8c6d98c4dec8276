/*
 * Walks the services part of the app in Robolectric: the list opened from the side menu, a
 * service's page with its package prices, and the booking screen while signed out. Navigation is
 * checked through the back stack of AppServices, whose last entry is the screen on top.
 */
package com.valtano.app;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import unnamed.BookingScope;
import unnamed.SignInScope;
import unnamed.StubBackend;
import unnamed.ViewScope;

/** Services as a visitor sees them: the list, a service's packages with their figures, and booking while signed out. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    @BeforeClass
    public static void backend() {
        // The backend is started once for the class; its handle is not kept, since these tests
        // only check what the app shows.
        StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private void click(SemanticsNodeInteraction node) {
        ActionsKt.performClick(ActionsKt.performScrollTo(node));
        rule.waitForIdle();
    }

    private ViewScope top() {
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        // The last entry of the back stack is the screen currently shown; an empty stack would
        // throw here.
        return stack.get(stack.size() - 1);
    }

    private void openServices() {
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
        // The side menu button is found by its content description rather than text, then its item
        // opens the list.
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Menu", false, false, false));
        rule.waitForIdle();
        click(text("All services"));
    }

    @Test
    public void theListOpensAServiceWhosePackagesShowTheirGstTotalAndAdvance() {
        openServices();
        text("Professional Drone Services").assertExists("");
        click(text("Aerial Photography"));
        text("Stunning high-resolution aerial photography for real estate, marketing, and creative projects.").assertExists("");
        text("Licensed Pilots").assertExists("");
        // Aerial Pro: ₹18,000 + 18% GST = ₹21,240; half of it now.
        rule.waitUntil(5_000, () -> !FindersKt.onAllNodesWithText(rule, "Aerial Pro", false, false, false)
                .fetchSemanticsNodes(false, "").isEmpty());
        text("₹21,240").assertExists("");
        text("Pay ₹10,620 now (50% advance), the rest after the job.").assertExists("");
        text("Travel beyond 30 km is billed at cost.").assertExists("");
        // Index 1 is the second "Book this package" button in tree order; the BookingScope
        // equality check pins it to aerial-pro.
        click(FindersKt.onAllNodesWithText(rule, "Book this package", false, false, false).get(1));
        assertTrue(top().equals(new BookingScope("aerial-pro")));
    }

    @Test
    public void mappingIsQuotedAndNotBooked() {
        openServices();
        click(text("Mapping & Surveying"));
        text("Get a mapping quote").assertExists("");
        // Mapping offers a quote instead, and no package on its page can be booked.
        text("Book this package").assertDoesNotExist();
    }

    @Test
    public void bookingSignedOutAsksToSignInWhileGuestBookingIsOff() {
        // Sign-out and consent run on the main thread once idle; the lambda returns null because
        // runOnIdle expects a value.
        rule.runOnIdle(() -> {
            rule.getActivity().notifications.signOut();
            rule.getActivity().notifications.acceptConsent();
            return null;
        });
        // Booking is opened directly by scope, skipping the service pages.
        rule.getActivity().notifications.getNavigationEvents().send(new BookingScope("fpv-health-check"));
        rule.waitUntil(5_000, () -> !FindersKt.onAllNodesWithText(rule, "Sign in to book. Guest booking is turned off right now.",
                false, false, false).fetchSemanticsNodes(false, "").isEmpty());
        click(text("Sign in first"));
        // The prompt's button leads to sign-in, which is now on top of the stack.
        assertTrue(top() instanceof SignInScope);
    }
}
