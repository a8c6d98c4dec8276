/*
 * Exercises the shop end to end in Robolectric: catalogue, product page, cart, checkout with
 * Razorpay, Cashfree and PayU, and the server's pricing and stock rules. The backend started once
 * for the class is shared, so its store keeps products, stock, carts and orders between tests. The
 * setup before each test only resets the app side: consent, sign-out and an empty cart. Suspend
 * functions of the app's API are called from Java through await, which blocks on runBlocking.
 * Screen work is synchronised with waitForIdle, waitFor and settle, the last for results that
 * cross from network threads. Gateway pages are followed by finding the app's WebView among the
 * window roots and replaying its link back.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import backend.BackendServer;
import backend.ShopApi;
import backend.Store;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppServices;
import unnamed.DeferredResult;
import unnamed.PaymentCancelledException;
import unnamed.PaymentGatewayKt;
import unnamed.PaymentOrder;
import unnamed.PaymentResult;
import unnamed.PrefillInfo;
import unnamed.RazorpayPayment;
import unnamed.RazorpayPaymentHandler;
import unnamed.CartScope;
import unnamed.CheckoutScope;
import unnamed.MyOrdersScope;
import unnamed.Order;
import unnamed.Product;
import unnamed.ProductScope;
import unnamed.ShippingQuote;
import unnamed.ShopScope;
import unnamed.SignInScope;
import unnamed.ShopScreensKt;
import unnamed.StubBackend;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Its store is read and changed directly: stock, carts, orders, payment settings and users.
     */
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    /**
     * Set before each test from the running activity.
     */
    private AppServices services;

    @Before
    public void agreed() {
        services = rule.getActivity().notifications;
        services.acceptConsent();
        rule.waitForIdle();
        // The app's session lives past one test (a process would keep it too): each test starts signed out.
        if (services.isAuthenticated()) {
            services.signOut();
            rule.waitForIdle();
        }
        // Sets the first line's quantity to 0 until no line is left; the loop ends only if a zero
        // quantity removes the line.
        while (!services.getCartItems().isEmpty()) {
            services.updateCartQuantity(0, services.getCartItems().get(0).productId);
        }
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shown(String text) {
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        rule.waitUntil(10_000, () -> shown(text));
    }

    private void click(String text) {
        ActionsKt.performClick(ActionsKt.performScrollTo(text(text)));
        rule.waitForIdle();
    }

    /** Presses a button by its click action: a snackbar may cover it on the small screen. */
    private void press(String text) {
        ActionsKt.performSemanticsAction(ActionsKt.performScrollTo(text(text)), SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
    }

    /** Waits for work that goes between the network threads and the main thread (the gateway's answer) to end. */
    private void settle(java.util.function.BooleanSupplier done) {
        // Checks up to 100 times with a 100 ms sleep and an idle wait in between, about 10 seconds
        // plus idle time, then asserts the condition so a timeout fails the test.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked, so callers need no throws clause.
                throw new IllegalStateException(e);
            }
            rule.waitForIdle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void open(unnamed.ViewScope scope) {
        services.getNavigationEvents().send(scope);
        rule.waitForIdle();
    }

    private static Object await(Call call) {
        try {
            // runBlocking runs the suspend call on this thread with the continuation it supplies
            // and returns the result; an exception from the call is thrown out of await, which the
            // out-of-stock check relies on.
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets a Java lambda stand for a suspend function: it takes the continuation and returns the
     * result or the suspension marker.
     */
    private interface Call {
        Object invoke(kotlin.coroutines.Continuation<Object> continuation);
    }

    /** A buyer with a delivery address in Bengaluru, whose session cookie the server sets on the app. */
    private UserProfile signIn(String email) throws Exception {
        return signIn(buyer(email));
    }

    private static Store.User buyer(String email) throws Exception {
        Store.User user = server.store.addUser("Asha Rao", email, "+919876543210", "Secret-pass1");
        // This address comes back on the signed-in profile and is passed into the checkout input
        // in the pricing test.
        user.address = new JSONObject().put("line1", "12 MG Road").put("line2", "").put("city", "Bengaluru").put("state", "Karnataka")
                .put("stateCode", "29").put("pincode", "560001").put("country", "India");
        return user;
    }

    private UserProfile signIn(Store.User user) throws Exception {
        // Waits until the app's auth state is no longer Loading before the cookie goes in;
        // waitUntil throws after 10 seconds.
        rule.waitUntil(10_000, () -> services.getAuthState().getValue() != unnamed.AuthState.Loading);
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server.baseUrl());
        // The session's cookie string is parsed against the server's base URL and saved in the
        // app's cookie jar, which fetchCurrentUser then sends.
        services.getApi().getHttp().cookieStore.saveFromResponse(url,
                Collections.singletonList(okhttp3.Cookie.parse(url, server.store.openSession(user).cookie())));
        UserProfile profile = (UserProfile) await(c -> services.getApi().fetchCurrentUser(c));
        // onSignedIn is given the server's own view of the user.
        services.onSignedIn(profile);
        rule.waitForIdle();
        return profile;
    }

    private Product product(String slug) {
        return (Product) await(c -> services.getApi().fetchShopProduct(slug, c));
    }

    @Test
    public void theCatalogueFiltersByCategoryAndSearchAndATapOpensTheProduct() {
        open(new ShopScope());
        // The catalogue loads asynchronously; a product name shows it has arrived.
        waitFor("Velox 2207 1950KV Motor");
        text("Parts, builds & power").assertExists("");
        waitFor("Motors");
        click("Motors");
        // Picking Motors must remove the frame while the motor stays.
        rule.waitUntil(10_000, () -> !shown("Apex 5 inch Freestyle Frame"));
        text("Velox 2207 1950KV Motor").assertExists("");
        click("All");
        // The category was reset to All first, so only the SKU fragment narrows the list.
        TextActionsKt.performTextInput(text("Search parts or SKU"), "BAT-6S");
        rule.waitUntil(10_000, () -> !shown("Velox 2207 1950KV Motor"));
        click("Tattu 1300mAh 6S LiPo");
        waitFor("SKU BAT-6S1300");
        // The tap pushed a product screen onto the back stack.
        assertTrue(services.getBackStack().get(services.getBackStack().size() - 1) instanceof ProductScope);
    }

    @Test
    public void theProductPageCapsThePickedQuantityAtStockAndOutOfStockOffersContact() {
        // The stock is what the stand-in has left: other tests' paid orders take theirs from it.
        int stock = server.store.shop.products.get("p-esc-45").stock;
        open(new ProductScope("stack-45a-4-in-1-esc"));
        waitFor("SKU ESC-45A");
        // One press more than the stock, e.g. 6 presses for a stock of 5, yet the cart line must
        // hold exactly 5.
        for (int i = 0; i < stock + 1; i++) {
            press("+");
        }
        // Substring match, since the button's text continues after the dot.
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(rule, "Add to cart · ", true, false, false)));
        rule.waitForIdle();
        assertEquals(stock, services.getCartItems().get(0).quantity);

        open(new ProductScope("cine-3-inch-ducted-frame"));
        waitFor("This item is out of stock. Contact us and we'll source it for you.");
        text("Contact us").assertExists("");
    }

    @Test
    public void theCartChangesQuantitiesAndRemovesLines() {
        services.addToCart(product("velox-2207-1950kv-motor"), 2);
        open(CartScope.INSTANCE);
        waitFor("Velox 2207 1950KV Motor");
        // The cart's only line has the only + button, so this raises 2 to 3.
        ActionsKt.performSemanticsAction(text("+"), SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
        assertEquals(3, services.getCartItems().get(0).quantity);
        ActionsKt.performSemanticsAction(FindersKt.onNodeWithContentDescription(rule, "Remove", false, false, false), SemanticsActions.INSTANCE.getOnClick());
        rule.waitForIdle();
        assertTrue(services.getCartItems().isEmpty());
    }

    @Test
    public void aGuestCartJoinsTheAccountAtSignInAndCheckoutPaysOrCancelsThroughRazorpay() throws Exception {
        services.addToCart(product("stack-45a-4-in-1-esc"), 1);
        signIn("buyer@example.com");
        Store.User user = server.store.userByEmail("buyer@example.com");
        // The guest cart reaches the server after sign-in on another thread, so the store is
        // polled for the user's cart.
        settle(() -> server.store.shop.carts.containsKey(user.id));
        assertEquals(Integer.valueOf(1), server.store.shop.carts.get(user.id).get("p-esc-45"));

        open(CheckoutScope.INSTANCE);
        waitFor("Shipping ₹0 · Delhivery Surface · about 3 days");
        waitFor("Razorpay (UPI, cards, net banking)");
        // With no paid answer queued, this first checkout ends closed: the server's order turns
        // cancelled and the app says so.
        press("Pay with Razorpay");
        settle(() -> server.store.shop.orders.values().stream().anyMatch(o -> "cancelled".equals(o.optString("status"))));
        settle(() -> shown("Payment was cancelled."));

        // Queues one paid answer for the next checkout, made with the store's Razorpay key secret.
        Checkout.answerPaidOnce("pay_test_1", server.store.paymentSettings.razorpayKeySecret);
        press("Pay with Razorpay");
        settle(() -> server.store.shop.orders.values().stream().anyMatch(o -> "completed".equals(o.optString("status"))));
        // A completed payment empties the app's cart.
        settle(() -> services.getCartItems().isEmpty());

        open(MyOrdersScope.INSTANCE);
        waitFor("Tap for details and tracking");
        // The first order row opens its details, which show a subtotal and the timeline.
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onAllNodesWithText(rule, "Tap for details and tracking", false, false, false).get(0)));
        waitFor("Subtotal");
        waitFor("TIMELINE");
        // Orders come newest first: the paid one, then the cancelled one.
        List<Order> orders = (List<Order>) await(c -> services.getApi().fetchOrders(c));
        assertEquals("completed", orders.get(0).status);
        assertEquals("pay_test_1", orders.get(0).paymentId);
        assertEquals("cancelled", orders.get(1).status);
    }

    @Test
    public void signedOutTheCheckoutOffersSignInThatComesBackToIt() {
        open(CheckoutScope.INSTANCE);
        click("Sign in");
        List<unnamed.ViewScope> stack = services.getBackStack();
        // The sign-in screen carries the checkout as its next scope.
        assertTrue(((SignInScope) stack.get(stack.size() - 1)).next instanceof CheckoutScope);
    }

    @Test
    public void theServerPricesAndChecksEveryOrderAndQuotesOnlyFullPincodes() throws Exception {
        UserProfile buyer = signIn("rules@example.com");
        ArrayList<Pair<String, Integer>> lines = new ArrayList<>(Collections.singletonList(new Pair<>("p-motor-2207", 2)));
        MutableState<ShippingQuote> quote = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<String> error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        // A five-digit pincode yields neither a quote nor an error: both states stay null.
        await(c -> ShopScreensKt.quoteShipping(services, "56000", lines, quote, error, c));
        assertNull(quote.getValue());
        assertNull(error.getValue());
        await(c -> ShopScreensKt.quoteShipping(services, "400001", lines, quote, error, c));
        // A full six-digit pincode gets a ₹79 quote for the two motors.
        assertEquals(79.0, quote.getValue().amount, 0.0);

        // Coupon FPV10 is applied and the payment method is razorpay.
        unnamed.CheckoutInput input = new unnamed.CheckoutInput("Asha Rao", buyer.email, "9876543210", buyer.address, "razorpay", "FPV10", "", "");
        unnamed.PaymentOrder order = (unnamed.PaymentOrder) await(c -> services.getApi().createShopRazorpayOrder(lines, input, c));
        // 2 × 1299 = 2598, 10% off, ₹79 shipping, 2% gateway fee on 2417.2.
        assertEquals(2465.54, order.total, 0.001);
        // 2598 less 10% is 2338.2, plus 79 is 2417.2, plus a 48.344 fee gives 2465.544; the
        // asserted amount is the total in hundredths, 246554.
        assertEquals(Long.valueOf(246554), order.amount);

        // One ducted frame is asked for while it has no stock, so the server refuses and names the
        // product.
        ArrayList<Pair<String, Integer>> tooMany = new ArrayList<>(Collections.singletonList(new Pair<>("p-frame-3", 1)));
        try {
            await(c -> services.getApi().createShopRazorpayOrder(tooMany, input, c));
            // Reached only if the order was created; AssertionError is not an Exception, so the
            // catch below lets it fail the test.
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("Cine 3 inch Ducted Frame is out of stock.", e.getMessage());
        }
    }

    @Test
    public void theAppStartingWithASavedCartRefreshesItsProductsFromTheShop() {
        // A saved guest cart with an old name and a 999 price is written with commit, so it is
        // stored before the new AppServices reads it.
        rule.getActivity().getSharedPreferences("rc_prefs", Context.MODE_PRIVATE).edit().putString("guest_cart",
                "[{\"productId\":\"p-motor-2207\",\"quantity\":2,\"product\":{\"id\":\"p-motor-2207\",\"name\":\"Old motor\",\"price\":999}}]").commit();
        // A second AppServices built on the same application reads that cart when constructed.
        AppServices started = new AppServices(rule.getActivity().getApplication());
        settle(() -> "Velox 2207 1950KV Motor".equals(started.getCartItems().get(0).product.name));
        // The product is replaced by the shop's, priced 1299, while the saved quantity of 2 stays.
        assertEquals(1299.0, started.getCartItems().get(0).product.price, 0.0);
        assertEquals(2, started.getCartItems().get(0).quantity);
    }

    @Test
    public void signingInAddsTheGuestCartToTheAccountsSavedCart() throws Exception {
        Store.User user = buyer("merge@example.com");
        // The account already holds 2 motors on the server.
        server.store.shop.carts.put(user.id, new java.util.LinkedHashMap<>(java.util.Map.of("p-motor-2207", 2)));
        services.addToCart(product("velox-2207-1950kv-motor"), 1);
        services.addToCart(product("stack-45a-4-in-1-esc"), 1);
        // A guest line above the stock: the account's cart holds what the server allows, and so does the app's.
        server.store.shop.products.get("p-esc-45").stock = 3;
        // The guest ESC line goes to 4, one above the new stock of 3.
        services.updateCartQuantity(4, "p-esc-45");
        signIn(user);
        settle(() -> server.store.shop.carts.get(user.id).size() == 2);
        // 2 from the account plus 1 from the guest makes 3 motors; the guest's 4 ESCs are held to
        // the stock of 3.
        assertEquals(Integer.valueOf(3), server.store.shop.carts.get(user.id).get("p-motor-2207"));
        assertEquals(Integer.valueOf(3), server.store.shop.carts.get(user.id).get("p-esc-45"));
        settle(() -> services.getCartItems().stream().anyMatch(l -> l.productId.equals("p-esc-45") && l.quantity == 3));
        assertEquals(2, services.getCartItems().size());
        assertEquals(3, services.getCartItems().stream().filter(l -> l.productId.equals("p-motor-2207")).findFirst().get().quantity);
        // The guest cart now lives in the account: signed out again, it is empty.
        android.content.SharedPreferences prefs = rule.getActivity().getSharedPreferences("rc_prefs", Context.MODE_PRIVATE);
        // The saved guest cart is written back as an empty JSON array.
        settle(() -> "[]".equals(prefs.getString("guest_cart", null)));
        // Another account signed in over this one does not take this account's lines as a guest cart.
        signIn(buyer("other@example.com"));
        assertTrue(services.getCartItems().isEmpty());
        services.signOut();
        assertTrue(services.getCartItems().isEmpty());
    }

    @Test
    public void cashfreeAndPayUPagesSendTheBuyerBackUnpaidAndTheOrderStaysOpen() throws Exception {
        // Turns the two gateways on for the shop on the server; they are switched off again at the
        // end.
        server.store.paymentSettings.shopCashfreeAndPayUEnabled = true;
        signIn("gateways@example.com");
        services.addToCart(product("velox-2207-1950kv-motor"), 1);
        open(CheckoutScope.INSTANCE);
        waitFor("Cashfree (UPI, cards, net banking)");
        press("Cashfree (UPI, cards, net banking)");
        press("Pay with Cashfree");
        // Each press opens the gateway page in a WebView; following its link back returns the
        // buyer unpaid.
        returnFromGatewayPage();
        waitFor("The Cashfree payment wasn't completed. If money left your account, it's settled once Cashfree confirms it.");
        press("PayU (UPI, cards, net banking)");
        press("Pay with PayU");
        returnFromGatewayPage();
        waitFor("The payment was not completed. No money has been debited.");
        // Only a closed Razorpay checkout cancels its order; these stay open for the gateway's late answer.
        List<Order> orders = (List<Order>) await(c -> services.getApi().fetchOrders(c));
        // One order per attempt, both still created, and the cart keeps its line.
        assertEquals(2, orders.size());
        assertEquals("created", orders.get(0).status);
        assertEquals("created", orders.get(1).status);
        assertEquals(1, services.getCartItems().size());
        server.store.paymentSettings.shopCashfreeAndPayUEnabled = false;
    }

    @Test
    public void gatewaysReportWhatTheyLackAndRazorpayCallbacksFallBackForIdsAndMessages() throws Exception {
        PrefillInfo prefill = new PrefillInfo("Asha Rao", "asha@example.com", "9876543210");
        // Orders with no amount: each gateway fails with its own message.
        String[][] cases = {
                {"razorpay", "The server didn't return an amount to pay."},
                {"cashfree", "Cashfree didn't start a payment session. Try again."},
                {"payu", "PayU didn't start. Try again."}};
        for (String[] c : cases) {
            PaymentOrder order = new PaymentOrder("o1", c[0], null, "INR", 10.0, null, null, null);
            assertEquals(new PaymentResult.Failed(c[1]), launch(null, order, prefill));
        }
        // An amount but no activity: Razorpay cannot open.
        assertEquals(new PaymentResult.Failed("Payment can't open right now. Try again."),
                launch(null, new PaymentOrder("o1", "razorpay", 1000L, "INR", 10.0, null, null, null), prefill));
        // An unknown gateway name is reported as unsupported rather than failed.
        assertEquals(PaymentResult.UnsupportedGateway.INSTANCE, launch(rule.getActivity(), new PaymentOrder("o1", "wallet", 1000L, "INR", 10.0, null, null, null), prefill));

        MainActivity activity = rule.getActivity();
        PaymentData data = new PaymentData(new JSONObject().put("razorpay_payment_id", "pay_9").put("razorpay_order_id", "order_9"));
        // With a null id, the ids come from PaymentData; it holds no signature, so that stays
        // null.
        RazorpayPayment payment = (RazorpayPayment) callback(() -> activity.onPaymentSuccess(null, data));
        assertEquals("pay_9", payment.paymentId);
        assertEquals("order_9", payment.orderId);
        assertNull(payment.signature);
        // With no PaymentData, the id argument is used and the order id stays null.
        payment = (RazorpayPayment) callback(() -> activity.onPaymentSuccess("pay_arg", null));
        assertEquals("pay_arg", payment.paymentId);
        assertNull(payment.orderId);
        // With no checkout waiting a late callback does nothing.
        activity.onPaymentError(2, null, null);

        // Code 0 counts as cancelled whatever the body.
        assertTrue(callback(() -> activity.onPaymentError(0, "{}", null)) instanceof PaymentCancelledException);
        // A description containing CANCELLED also counts as cancelled.
        assertTrue(callback(() -> activity.onPaymentError(2, "{\"error\":{\"description\":\"Payment CANCELLED by user\"}}", null)) instanceof PaymentCancelledException);
        // Other descriptions become the failure message; a blank or missing one gives the default
        // message.
        assertEquals("Card declined", ((Exception) callback(() -> activity.onPaymentError(2, "{\"error\":{\"description\":\"Card declined\"}}", null))).getMessage());
        assertEquals("Payment failed. Please try another method.", ((Exception) callback(() -> activity.onPaymentError(2, "{\"error\":{\"description\":\" \"}}", null))).getMessage());
        assertEquals("Payment failed. Please try another method.", ((Exception) callback(() -> activity.onPaymentError(2, null, null))).getMessage());
    }

    private Object launch(android.app.Activity activity, PaymentOrder order, PrefillInfo prefill) {
        // launchGateway is given callbacks that do nothing, so only its returned result is
        // checked; the activity may be null.
        return await(c -> PaymentGatewayKt.launchGateway(activity, services, order, "Shop order", prefill,
                (id, signature, k) -> kotlin.Unit.INSTANCE, k -> kotlin.Unit.INSTANCE, k -> null, c));
    }

    /** Hands a Razorpay callback to a waiting checkout and returns what the checkout gets: the payment or the failure. */
    private static Object callback(Runnable call) {
        DeferredResult pending = new DeferredResult();
        // The waiting checkout goes into the handler's static slot before the callback runs.
        RazorpayPaymentHandler.activeCheckout = pending;
        call.run();
        // The callback must clear the slot, so a later callback finds no checkout.
        assertNull(RazorpayPaymentHandler.activeCheckout);
        try {
            // A failure delivered to the result is thrown by awaitResult and returned here as the
            // exception object.
            return await(c -> pending.awaitResult(c));
        } catch (Exception e) {
            return e;
        }
    }

    /** Loads the gateway's page the app's WebView opened from the stand-in and follows its link back to the shop. */
    private void returnFromGatewayPage() throws Exception {
        // The page loads asynchronously, so this waits until a WebView exists and has loaded a
        // URL.
        settle(() -> webView() != null && Shadows.shadowOf(webView()).getLastLoadedUrl() != null);
        WebView page = webView();
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        String html;
        // The page is fetched again through the app's OkHttp client to read its HTML.
        try (okhttp3.Response response = services.getApi().getHttp().getHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            html = response.body().string();
        }
        // The greedy (?s).* also spans newlines, so the last href in the page is kept; if none
        // matches, the whole page goes to Uri.parse.
        Uri back = Uri.parse(html.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1"));
        // A main-frame GET with a gesture, built by hand so it can be passed to the WebViewClient.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return back; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
        // The app's client must claim the link back by returning true rather than loading it in
        // the WebView.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, request));
        // Handling the link closes the WebView, so this waits for it to leave the windows.
        settle(() -> webView() == null);
    }

    private static WebView webView() {
        try {
            // WindowManagerGlobal holds every window's root view, dialogs included, and is reached
            // by reflection.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The roots list is copied before it is walked, as windows can be added or removed
            // meanwhile.
            for (View root : new ArrayList<>((List<View>) views.get(global))) {
                WebView found = find(root);
                if (found != null) {
                    return found;
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search that returns the first WebView found, or null.
     */
    private static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
