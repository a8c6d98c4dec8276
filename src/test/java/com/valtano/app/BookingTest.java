/*
 * Drives MainActivity through a Compose test rule against the StubBackend server and checks what
 * the booking screen shows and what the server's store records. Each test signs a fresh member in
 * by writing a session cookie straight into the app's cookie jar and calling onSignedIn, then
 * opens a package's booking screen through the navigation events; signOut after each test ends
 * that session. One test pays the advance through Razorpay's Checkout, first cancelled and then
 * with a queued paid answer signed with the store's key secret; the other books with a manual
 * transfer reference.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import backend.BackendServer;
import backend.BookingApi;
import backend.Store;
import backend.WalletApi;

import com.razorpay.Checkout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppServices;
import unnamed.BookingScope;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UserProfile;

/** Booking a package as a signed-in member: the prefilled form, the price card, and paying the advance. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * Started once for the class, so every test here shares this server and its store.
     */
    private static BackendServer server;
    /**
     * Counts the members made so far, giving each one a distinct email in the shared store.
     */
    private static int members;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    /** Signs a new member in as the sign-in screen leaves the app: the session cookie in the app's jar, then onSignedIn. */
    private void signIn() {
        Store.User user = server.store.addUser("Asha Rao", "asha" + (++members) + "@example.com", "+91 98765 43210", "flying-high-42");
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        // Runs on the main thread once Compose is idle; the lambda returns null because runOnIdle
        // expects a function that returns a value.
        rule.runOnIdle(() -> {
            services.acceptConsent();
            SessionCookieJar jar = services.getApi().getHttp().cookieStore;
            // The jar is locked while its cookies change and while it is persisted.
            synchronized (jar) {
                jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
                jar.persist();
            }
            services.onSignedIn(UserProfile.fromJson(user.toJson()));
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

    private void click(SemanticsNodeInteraction node) {
        ActionsKt.performClick(ActionsKt.performScrollTo(node));
        rule.waitForIdle();
    }

    private void waitFor(String text) {
        // Polls for up to five seconds until at least one node carries exactly this text; false
        // for atLeastOneRootRequired keeps the lookup from throwing while no Compose root exists.
        rule.waitUntil(5_000, () -> !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty());
    }

    /** A message's bar covers the bottom of the screen until it goes. */
    private void waitGone(String text) {
        rule.waitUntil(10_000, () -> FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(false, "").isEmpty());
    }

    private BookingApi.Booking onlyBooking(String packageId) {
        // Fails unless exactly one booking in the store belongs to this package.
        List<BookingApi.Booking> bookings = server.store.bookings.values().stream().filter(b -> b.pkg.id.equals(packageId)).collect(Collectors.toList());
        assertEquals(1, bookings.size());
        return bookings.get(0);
    }

    @Test
    public void theAdvanceIsPaidThroughRazorpayAndConfirmsTheBooking() throws Exception {
        signIn();
        rule.getActivity().notifications.getNavigationEvents().send(new BookingScope("aerial-starter"));
        waitFor("Pay ₹4,720 advance");
        text("Sign in first").assertDoesNotExist();
        text("Asha Rao").assertExists("");
        text("9876543210").assertExists("");
        // ₹8,000 + 18% GST = ₹9,440; half now, half after the job.
        text("₹8,000").assertExists("");
        text("₹1,440").assertExists("");
        text("₹9,440").assertExists("");
        // The advance figure appears on two nodes, so a single-node lookup of it would fail.
        assertEquals(2, FindersKt.onAllNodesWithText(rule, "₹4,720", false, false, false).fetchSemanticsNodes(false, "").size());

        // No paid answer is queued through answerPaidOnce yet, and the test expects this first
        // checkout to end as cancelled with the booking still awaiting_payment.
        click(text("Pay ₹4,720 advance"));
        waitFor("Payment was cancelled.");
        assertEquals("awaiting_payment", onlyBooking("aerial-starter").status);

        // Removing the unpaid booking lets onlyBooking find exactly one after the second attempt.
        server.store.bookings.values().removeIf(b -> b.pkg.id.equals("aerial-starter"));
        waitGone("Payment was cancelled.");
        String secret = server.store.paymentSettings.razorpayKeySecret;
        // A one-element array lets the answer lambda hand the amount back out, since a lambda can
        // capture only effectively final locals.
        long[] amount = new long[1];
        Checkout.answerPaidOnce(options -> {
            amount[0] = options.optLong("amount");
            String orderId = options.optString("order_id");
            try {
                // The signature is built from the order id in the checkout options, the payment id
                // and the store's own key secret.
                return new JSONObject().put("razorpay_payment_id", "pay_test1").put("razorpay_order_id", orderId)
                        .put("razorpay_signature", WalletApi.signature(orderId, "pay_test1", secret));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        click(text("Pay ₹4,720 advance"));
        waitFor("Booking confirmed.");
        assertEquals("confirmed", onlyBooking("aerial-starter").status);
        // Razorpay amounts are in paise: ₹4,720 × 100 = 472,000.
        assertEquals(472_000, amount[0]);
    }

    @Test
    public void aManualTransferBooksWithItsReferenceForReview() {
        signIn();
        rule.getActivity().notifications.getNavigationEvents().send(new BookingScope("fpv-rebuild"));
        waitFor("UPI / bank transfer");
        click(text("UPI / bank transfer"));
        // Confirming while the reference field is still empty is refused with a message, and
        // nothing is booked.
        waitFor("UPI: payments@okexample");
        click(text("Confirm booking"));
        waitFor("Enter the payment reference.");
        assertTrue(server.store.bookings.values().stream().noneMatch(b -> b.pkg.id.equals("fpv-rebuild")));
        waitGone("Enter the payment reference.");
        // The reference field is found by the text it shows, then scrolled into view before
        // typing.
        TextActionsKt.performTextInput(ActionsKt.performScrollTo(text("From your UPI or bank app")), "UTR4455667788");
        click(text("Confirm booking"));
        waitFor("Booking confirmed.");
        BookingApi.Booking booking = onlyBooking("fpv-rebuild");
        // A manual transfer is recorded as pending_verification, with the typed reference kept on
        // the booking.
        assertEquals("pending_verification", booking.status);
        assertEquals("UTR4455667788", booking.manualPaymentReference);
    }
}
