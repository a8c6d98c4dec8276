package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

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

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.AppServices;
import unnamed.CartScope;
import unnamed.CheckoutScope;
import unnamed.MyOrdersScope;
import unnamed.Order;
import unnamed.Product;
import unnamed.ProductScope;
import unnamed.ShippingQuote;
import unnamed.ShopScope;
import unnamed.ShopScreensKt;
import unnamed.StubBackend;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private static BackendServer server;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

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
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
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
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke(continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private interface Call {
        Object invoke(kotlin.coroutines.Continuation<Object> continuation);
    }

    /** A buyer with a delivery address in Bengaluru, whose session cookie the server sets on the app. */
    private UserProfile signIn(String email) throws Exception {
        rule.waitUntil(10_000, () -> services.getAuthState().getValue() != unnamed.AuthState.Loading);
        Store.User user = server.store.addUser("Asha Rao", email, "+919876543210", "Secret-pass1");
        user.address = new JSONObject().put("line1", "12 MG Road").put("line2", "").put("city", "Bengaluru").put("state", "Karnataka")
                .put("stateCode", "29").put("pincode", "560001").put("country", "India");
        okhttp3.HttpUrl url = okhttp3.HttpUrl.get(server.baseUrl());
        services.getApi().getHttp().cookieStore.saveFromResponse(url,
                Collections.singletonList(okhttp3.Cookie.parse(url, server.store.openSession(user).cookie())));
        UserProfile profile = (UserProfile) await(c -> services.getApi().fetchCurrentUser(c));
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
        waitFor("Velox 2207 1950KV Motor");
        text("Parts, builds & power").assertExists("");
        waitFor("Motors");
        click("Motors");
        rule.waitUntil(10_000, () -> !shown("Apex 5 inch Freestyle Frame"));
        text("Velox 2207 1950KV Motor").assertExists("");
        click("All");
        TextActionsKt.performTextInput(text("Search parts or SKU"), "BAT-6S");
        rule.waitUntil(10_000, () -> !shown("Velox 2207 1950KV Motor"));
        click("Tattu 1300mAh 6S LiPo");
        waitFor("SKU BAT-6S1300");
        assertTrue(services.getBackStack().get(services.getBackStack().size() - 1) instanceof ProductScope);
    }

    @Test
    public void theProductPageAddsThePickedQuantityAndOutOfStockOffersContact() {
        open(new ProductScope("stack-45a-4-in-1-esc"));
        waitFor("SKU ESC-45A");
        press("+");
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(rule, "Add to cart · ", true, false, false)));
        rule.waitForIdle();
        assertEquals(2, services.getCartItems().get(0).quantity);

        open(new ProductScope("cine-3-inch-ducted-frame"));
        waitFor("This item is out of stock. Contact us and we'll source it for you.");
        text("Contact us").assertExists("");
    }

    @Test
    public void theCartChangesQuantitiesAndRemovesLines() {
        services.addToCart(product("velox-2207-1950kv-motor"), 2);
        open(CartScope.INSTANCE);
        waitFor("Velox 2207 1950KV Motor");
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
        rule.waitUntil(10_000, () -> server.store.shop.carts.containsKey(user.id));
        assertEquals(Integer.valueOf(1), server.store.shop.carts.get(user.id).get("p-esc-45"));

        open(CheckoutScope.INSTANCE);
        waitFor("Shipping ₹0 · Delhivery Surface · about 3 days");
        waitFor("Razorpay (UPI, cards, net banking)");
        press("Pay with Razorpay");
        settle(() -> server.store.shop.orders.values().stream().anyMatch(o -> "cancelled".equals(o.optString("status"))));

        Checkout.answerPaidOnce("pay_test_1", server.store.paymentSettings.razorpayKeySecret);
        press("Pay with Razorpay");
        settle(() -> server.store.shop.orders.values().stream().anyMatch(o -> "completed".equals(o.optString("status"))));
        rule.waitUntil(10_000, () -> services.getCartItems().isEmpty());

        open(MyOrdersScope.INSTANCE);
        waitFor("Tap for details and tracking");
        List<Order> orders = (List<Order>) await(c -> services.getApi().fetchOrders(c));
        assertEquals("completed", orders.get(0).status);
        assertEquals("pay_test_1", orders.get(0).paymentId);
        assertEquals("cancelled", orders.get(1).status);
    }

    @Test
    public void theServerPricesAndChecksEveryOrderAndQuotesOnlyFullPincodes() throws Exception {
        UserProfile buyer = signIn("rules@example.com");
        ArrayList<Pair<String, Integer>> lines = new ArrayList<>(Collections.singletonList(new Pair<>("p-motor-2207", 2)));
        MutableState<ShippingQuote> quote = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<String> error = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        await(c -> ShopScreensKt.quoteShipping(services, "56000", lines, quote, error, c));
        assertNull(quote.getValue());
        assertNull(error.getValue());
        await(c -> ShopScreensKt.quoteShipping(services, "400001", lines, quote, error, c));
        assertEquals(79.0, quote.getValue().amount, 0.0);

        unnamed.CheckoutInput input = new unnamed.CheckoutInput("Asha Rao", buyer.email, "9876543210", buyer.address, "razorpay", "FPV10", "", "");
        unnamed.PaymentOrder order = (unnamed.PaymentOrder) await(c -> services.getApi().createShopRazorpayOrder(lines, input, c));
        // 2 × 1299 = 2598, 10% off, ₹79 shipping, 2% gateway fee on 2417.2.
        assertEquals(2465.54, order.total, 0.001);
        assertEquals(Long.valueOf(246554), order.amount);

        ArrayList<Pair<String, Integer>> tooMany = new ArrayList<>(Collections.singletonList(new Pair<>("p-frame-3", 1)));
        try {
            await(c -> services.getApi().createShopRazorpayOrder(tooMany, input, c));
            throw new AssertionError();
        } catch (Exception e) {
            assertEquals("Cine 3 inch Ducted Frame is out of stock.", e.getMessage());
        }
    }
}
