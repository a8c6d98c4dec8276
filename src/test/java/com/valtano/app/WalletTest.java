/*
 * Exercises the wallet screen end to end under Robolectric against a backend that starts once for
 * the whole class. The tests then read that backend's store to check what the screen caused.
 * openWallet seeds a member with an address and puts a live session cookie into the app's jar. It
 * also marks the member signed in with consent given, and navigates to the wallet. Each test then
 * types, clicks and waits for snackbar text through the Compose helpers, and pairs what the screen
 * shows with the top-up records and balance held in server.store.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import backend.Store;
import backend.WalletApi;
import unnamed.AppServices;
import unnamed.EditProfileScope;
import unnamed.Routes;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UserProfile;
import unnamed.ViewScope;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Shared by every test in the class, so users and wallets created by earlier tests stay in its
     * store.
     */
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
     * Matches the whole text exactly and case-sensitively in the merged semantics tree; an action
     * on it fails unless exactly one node matches.
     */
    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    /**
     * Fetches the matching nodes instead of asserting, so it can be polled inside waitUntil
     * without throwing; any count above zero counts as shown.
     */
    private boolean shown(String text) {
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    /**
     * Polls for up to ten seconds and fails the test if the text never appears.
     */
    private void waitFor(String text) {
        rule.waitUntil(10_000, () -> shown(text));
    }

    /** Waits for the snackbar's message, then until it is gone, so the next one shows. */
    private void message(String text) {
        waitFor(text);
        rule.waitUntil(10_000, () -> !shown(text));
    }

    /**
     * Scrolls first so that buttons lower on the wallet screen are in view before the click is
     * sent.
     */
    private void click(String text) {
        ActionsKt.performClick(ActionsKt.performScrollTo(text(text)));
    }

    /** Types into the screen's text field number index (0 the amount, 1 the manual transfer's reference). */
    private void type(int index, String value) {
        // Fields are counted among all nodes that accept text input, in semantics order.
        SemanticsNodeInteraction field = ActionsKt.performScrollTo(rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(index));
        // Clearing first makes the value replace the old text; otherwise typing 60000 after 50
        // would be added to the 50 already there.
        TextActionsKt.performTextClearance(field);
        TextActionsKt.performTextInput(field, value);
    }

    /** A member with this address pincode, signed in on this phone (the session cookie in the app's jar), on the wallet screen. */
    private Store.User openWallet(String pincode) throws Exception {
        Store.User user = server.store.addUser("Asha Rao", "wallet" + (++members) + "@example.com", "9876543210", "Secret123");
        // The pincode is the only address part the tests vary;
        // anIncompleteProfileIsAskedToBeCompleted passes a four-digit one.
        user.address = new JSONObject().put("line1", "12 MG Road").put("line2", "").put("city", "Bengaluru")
                .put("state", "Karnataka").put("stateCode", "KA").put("pincode", pincode).put("country", "India");
        // Opens a server-side session whose token and expiry go into the cookie below, so the
        // app's requests run as this user without a sign-in.
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        SessionCookieJar jar = services.getApi().getHttp().cookieStore;
        // Holds the jar's lock across the put and the persist so that any code locking on the jar
        // sees both steps together.
        synchronized (jar) {
            jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
            jar.persist();
        }
        // Gives the app the same profile the server holds for this user, built from user.toJson.
        services.onSignedIn(UserProfile.fromJson(user.toJson()));
        // Consent starts unaccepted when nothing is stored (see AppServicesTest), so it is
        // accepted here.
        services.acceptConsent();
        // Sends the app to /wallet through its navigation events; waitForIdle then lets the screen
        // compose before the test looks at it.
        services.getNavigationEvents().send(Routes.resolveRoute("/wallet", Collections.emptySet()));
        rule.waitForIdle();
        return user;
    }

    @Test
    public void addingMoneyThroughRazorpayGrowsTheBalanceOnlyOncePaid() throws Exception {
        Store.User user = openWallet("560001");
        waitFor("AVAILABLE BALANCE");
        text("Between ₹100 and ₹50,000.").assertExists("");
        text("No transactions yet.").assertExists("");
        type(0, "500");
        click("Pay with Razorpay");
        // No payment answer is registered yet, so the checkout ends cancelled; the top-up record
        // is still created and the balance stays at zero.
        message("Payment was cancelled.");
        WalletApi.Wallet wallet = server.store.wallet(user);
        // A signum of 0 means the balance is exactly zero, whatever its scale.
        assertEquals(0, wallet.balance.signum());
        assertEquals("created", wallet.topups.get(0).status);

        String secret = server.store.paymentSettings.razorpayKeySecret;
        // From here the checkout answers as paid. It returns the order id the app passed in its
        // options, signed by WalletApi.signature over that order id, the payment id and the
        // store's Razorpay key secret.
        Checkout.answerPaidOnce(options -> {
            String orderId = options.optString("order_id");
            try {
                return new JSONObject().put("razorpay_payment_id", "pay_test1").put("razorpay_order_id", orderId)
                        .put("razorpay_signature", WalletApi.signature(orderId, "pay_test1", secret));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // Picking the ₹1,000 amount replaces the 500 typed earlier. The cancelled attempt stays as
        // topups[0] in created state, so this payment is topups[1].
        click("₹1,000");
        click("Pay with Razorpay");
        message("Money added to your wallet.");
        waitFor("+₹1,000");
        // compareTo is used rather than equals, since BigDecimal.equals also compares scale and
        // would treat 1000 and 1000.00 as different.
        assertEquals(0, new BigDecimal("1000").compareTo(wallet.balance));
        assertEquals("paid", wallet.topups.get(1).status);
    }

    @Test
    public void aManualTransferWaitsAsAPendingTopup() throws Exception {
        Store.User user = openWallet("560001");
        waitFor("AVAILABLE BALANCE");
        click("UPI / bank transfer");
        type(0, "2000");
        type(1, "UTR123456");
        // The button is matched by its text and a click action together, so only a clickable node
        // saying Add money is pressed.
        ActionsKt.performClick(ActionsKt.performScrollTo(rule.onNode(FiltersKt.hasClickAction().and(FiltersKt.hasText("Add money", false, false)), false)));
        message("Top-up sent. We'll add it once the payment is checked.");
        waitFor("Pending");
        text("These reach your balance once the payment is confirmed.").assertExists("");
        WalletApi.Wallet wallet = server.store.wallet(user);
        // A manual transfer is stored as pending_review and adds nothing to the balance.
        assertEquals("pending_review", wallet.topups.get(0).status);
        assertEquals(0, wallet.balance.signum());
    }

    @Test
    public void amountsOutsideTheLimitsAreRefusedBeforeAnyTopup() throws Exception {
        Store.User user = openWallet("560001");
        waitFor("AVAILABLE BALANCE");
        // 50 is under the ₹100 minimum and 60000 is over the ₹50,000 maximum; both are refused
        // with a message, and the store ends with no top-ups at all.
        type(0, "50");
        click("Pay with Razorpay");
        message("The smallest top-up is ₹100.");
        type(0, "60000");
        click("Pay with Razorpay");
        message("The largest top-up is ₹50,000.");
        assertTrue(server.store.wallet(user).topups.isEmpty());
    }

    @Test
    public void anIncompleteProfileIsAskedToBeCompleted() throws Exception {
        // A four-digit pincode makes the profile count as incomplete, so the wallet shows a prompt
        // naming the pincode instead of the balance.
        openWallet("5600");
        waitFor("Complete your profile");
        text("The wallet needs your full details first: pincode.").assertExists("");
        text("AVAILABLE BALANCE").assertDoesNotExist();
        click("Complete profile");
        rule.waitForIdle();
        List<ViewScope> stack = rule.getActivity().notifications.getBackStack();
        // The last entry of the back stack is the screen on top, so the click must have pushed the
        // profile editor.
        assertTrue(stack.get(stack.size() - 1) instanceof EditProfileScope);
    }
}
