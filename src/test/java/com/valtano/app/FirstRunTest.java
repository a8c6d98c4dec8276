/*
 * Checks the first start of MainActivity: the consent screen, its links, the menu and back
 * handling, with StubBackend running. With no consent flag stored, the app opens on the consent
 * screen; tests that are not about consent call acceptConsent to pass it. Where a tap should open
 * a screen, the test reads the last entry of the app's back stack, which is the screen in front.
 */
package com.valtano.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.AssertionsKt;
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

import unnamed.ContactScope;
import unnamed.HomeScope;
import unnamed.PageScope;
import unnamed.ShopScope;
import unnamed.StubBackend;
import unnamed.ViewScope;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    @BeforeClass
    public static void backend() {
        StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    @Test
    public void theFirstStartAsksForConsentAndAgreeingOpensTheApp() {
        text("Welcome to Skyvane").assertExists("");
        // Agreeing stays disabled until the agreement line is tapped.
        AssertionsKt.assertIsNotEnabled(text("Agree and continue"));
        ActionsKt.performClick(ActionsKt.performScrollTo(text("I agree to the Terms & Conditions and the Privacy Policy.")));
        ActionsKt.performClick(AssertionsKt.assertIsEnabled(ActionsKt.performScrollTo(text("Agree and continue"))));
        rule.waitForIdle();
        text("Welcome to Skyvane").assertDoesNotExist();
        // Agreeing stores the consent flag under the same preferences file and key that AppStart's
        // start.agreed writes.
        assertTrue(rule.getActivity().getSharedPreferences("rc_prefs", Context.MODE_PRIVATE).getBoolean("valtano-consent-accepted-v1", false));
        text("Crafted Drone Solutions for Real-World Missions").assertExists("");
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Visit shop")));
        rule.waitForIdle();
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        // Visit shop must push the shop screen onto the back stack.
        assertTrue(stack.get(stack.size() - 1) instanceof ShopScope);
    }

    @Test
    public void theMenuListsTheAppsPlacesAndOpensThem() {
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Menu", false, false, false));
        rule.waitForIdle();
        // The open menu lists the app's places; tapping Contact must push the contact screen.
        text("Explore AeroShop").assertExists("");
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Contact")));
        rule.waitForIdle();
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        assertTrue(stack.get(stack.size() - 1) instanceof ContactScope);
    }

    private void back() {
        // Sends back through the activity's OnBackPressedDispatcher on the activity's thread via
        // the scenario, then lets the UI settle.
        rule.getActivityRule().getScenario().onActivity(activity -> activity.getOnBackPressedDispatcher().onBackPressed());
        rule.waitForIdle();
    }

    @Test
    public void theConsentScreensLinksOpenTheirPagesAndBackReturnsToIt() {
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Privacy policy")));
        rule.waitForIdle();
        // The policy page replaces the consent screen at the front.
        text("Welcome to Skyvane").assertDoesNotExist();
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        assertTrue(stack.get(stack.size() - 1) instanceof PageScope);
        // Going back returns to the consent screen, where agreeing must still work.
        back();
        ActionsKt.performClick(ActionsKt.performScrollTo(text("I agree to the Terms & Conditions and the Privacy Policy.")));
        ActionsKt.performClick(ActionsKt.performScrollTo(text("Agree and continue")));
        rule.waitForIdle();
        assertTrue(stack.get(stack.size() - 1) instanceof HomeScope);
        // Going back and then agreeing must leave the activity running, not finishing.
        assertFalse(rule.getActivity().isFinishing());
    }

    @Test
    public void backClosesTheOpenMenuAndKeepsTheApp() {
        rule.getActivity().notifications.acceptConsent();
        rule.waitForIdle();
        ActionsKt.performClick(FindersKt.onNodeWithContentDescription(rule, "Menu", false, false, false));
        rule.waitForIdle();
        AssertionsKt.assertIsDisplayed(text("Explore AeroShop"));
        back();
        // Back closes the menu instead of leaving the app.
        AssertionsKt.assertIsNotDisplayed(text("Explore AeroShop"));
        assertFalse(rule.getActivity().isFinishing());
    }
}
