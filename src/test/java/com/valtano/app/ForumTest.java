/*
 * Exercises the forum, the marketplace and photo handling of MainActivity against the StubBackend
 * server, on a phone-sized screen with native graphics, so bitmaps are really encoded and decoded.
 * Before each test the store's posts and listings are emptied. signedIn makes a member, writes its
 * session cookie into the app's jar, calls onSignedIn and opens a route, while open alone only
 * passes consent and navigates. Helpers poll the semantics tree for exact text, scroll a node into
 * view only where it can scroll, and wait for each message bar to come and go so it does not cover
 * the next tap. Photo tests write JPEG files into the app's cache and read them back through
 * loadImageFromUri.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;

import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Instant;
import java.util.Collections;

import backend.BackendServer;
import backend.ForumApi;
import backend.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import unnamed.ApiException;
import unnamed.AppServices;
import unnamed.ForumSupportKt;
import unnamed.Routes;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ForumTest {
    private static BackendServer server;
    /**
     * Counts members so each one's email is unique in the shared store.
     */
    private static int members;

    @BeforeClass
    public static void backend() {
        server = StubBackend.start();
    }

    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    @Before
    public void clearForum() {
        // The server and its store outlive each test, so posts and listings are emptied; this lets
        // a feed start empty and lets listings.get(0) find the one just made. Reports are kept, so
        // they are read from the end.
        server.store.posts.clear();
        server.store.listings.clear();
    }

    private SemanticsNodeInteraction text(String text) {
        return FindersKt.onNodeWithText(rule, text, false, false, false);
    }

    private boolean shown(String text) {
        // Polls for exact text; true for atLeastOneRootRequired makes the lookup throw when no
        // Compose root is present.
        return !FindersKt.onAllNodesWithText(rule, text, false, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        rule.waitUntil(10_000, () -> shown(text));
    }

    /**
     * Waiting for the bar to leave as well keeps it from covering the next control the test taps.
     */
    private void message(String text) {
        waitFor(text);
        rule.waitUntil(10_000, () -> !shown(text));
    }

    /** Scrolls the node into view where its screen scrolls (the new post form does not: a phone-sized screen holds it). */
    private static SemanticsNodeInteraction reach(SemanticsNodeInteraction node) {
        try {
            return ActionsKt.performScrollTo(node);
        } catch (AssertionError notScrollable) {
            return node;
        }
    }

    private void click(String text) {
        ActionsKt.performClick(reach(text(text)));
    }

    private void type(int index, String value) {
        // index counts text fields in screen order; on the sell form, for example, 0 is the title,
        // 1 the price and 2 the description.
        SemanticsNodeInteraction field = reach(rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(index));
        TextActionsKt.performTextClearance(field);
        TextActionsKt.performTextInput(field, value);
    }

    private void open(String route) {
        AppServices services = rule.getActivity().notifications;
        services.acceptConsent();
        // open signs nobody in, so routes that need a member show their sign-in prompts.
        services.getNavigationEvents().send(Routes.resolveRoute(route, Collections.emptySet()));
        rule.waitForIdle();
    }

    /** A new member, signed in on this phone (the session cookie in the app's jar), at the route. */
    private Store.User signedIn(String route) throws Exception {
        Store.User user = server.store.addUser("Ravi Pilot", "forum" + (++members) + "@example.com", "9876543210", "Secret123");
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        SessionCookieJar jar = services.getApi().getHttp().cookieStore;
        synchronized (jar) {
            jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
            jar.persist();
        }
        services.onSignedIn(unnamed.UserProfile.fromJson(user.toJson()));
        open(route);
        return user;
    }

    private JSONObject listing(Store.User seller, int n, String status) throws Exception {
        // createdAt grows by n seconds from a fixed instant, so a higher n is a newer listing;
        // with 25 listings, a newest-first page of twenty shows 25 down to 6.
        JSONObject listing = new JSONObject().put("id", "l" + n).put("slug", "quad-" + n).put("title", "Quad frame " + n)
                .put("price", "1500").put("description", "Carbon 5 inch frame.").put("condition", "Used").put("location", "Pune")
                .put("imageIds", new JSONArray()).put("status", status).put("sellerId", seller.id).put("sellerName", seller.name)
                .put("tags", new JSONArray()).put("authorId", seller.id)
                .put("createdAt", Instant.parse("2026-01-01T00:00:00Z").plusSeconds(n).toString());
        server.store.listings.add(listing);
        return listing;
    }

    /** A JPEG of this size in the app's cache, as the photo picker hands it over. */
    private static Uri photo(int width, int height) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(0xFF3366AA);
        File file = File.createTempFile("photo", ".jpg", context.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    private static byte[] load(Uri uri) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // loadImageFromUri suspends, so runBlocking waits for its bytes, and any exception it
        // throws reaches the caller.
        return (byte[]) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ForumSupportKt.loadImageFromUri(context, uri, continuation));
    }

    @Test
    public void aNewPostJoinsTheFeed() throws Exception {
        signedIn("/forum");
        waitFor("No posts yet. Start the first conversation.");
        click("New post");
        type(0, "Maiden flight");
        type(1, "First hover of my 5 inch build.");
        click("Builds");
        click("Post");
        message("Posted.");
        waitFor("Maiden flight");
        text("First hover of my 5 inch build.").assertExists("");
        // The store holds only this post, because the feed was emptied before the test.
        JSONObject post = server.store.posts.get(0);
        assertEquals("Builds", post.getString("category"));
    }

    @Test
    public void theMarketplacePagesByTwentyAndAListingIsReported() throws Exception {
        Store.User seller = server.store.addUser("Meera Seller", "seller" + (++members) + "@example.com", "9876543210", "Secret123");
        for (int n = 1; n <= 25; n++) {
            // Listing 25 is marked sold and the others are active.
            listing(seller, n, n == 25 ? "sold" : "active");
        }
        signedIn("/forum/marketplace");
        waitFor("Quad frame 25");
        // Twenty listings fit a page: 25 through 6 show, and 5 does not.
        assertTrue(shown("Quad frame 6"));
        assertFalse(shown("Quad frame 5"));
        // The next page starts after the last one shown, and the first page's listings are not repeated.
        listing(seller, 26, "active");
        click("Load more");
        waitFor("Quad frame 1");
        // Exactly one node for listing 6 confirms the first page was not repeated.
        assertEquals(1, FindersKt.onAllNodesWithText(rule, "Quad frame 6", false, false, false).fetchSemanticsNodes(true, "").size());
        assertFalse(shown("Quad frame 26"));
        // The second page holds only listings 5 to 1, five of the twenty a page allows, and the
        // test expects no further Load more.
        assertFalse(shown("Load more"));
        click("Quad frame 25");
        waitFor("Message seller");
        text("Sold").assertExists("");
        click("Report this listing");
        click("Spam or misleading");
        click("Send report");
        message("Thanks for reporting. Our team reviews reports within 24 hours.");
        // Reports survive between tests, so the newest report is the last one in the list.
        JSONObject report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals("listing", report.getString("targetType"));
        assertEquals("l25", report.getString("targetId"));
        assertEquals("spam", report.getString("reason"));
    }

    @Test
    public void sellingWithAPhotoUploadsItScaledAndPublishes() throws Exception {
        Store.User user = signedIn("/forum/marketplace/new");
        waitFor("Publish listing");
        type(0, "Goggles");
        type(1, "12000");
        type(2, "Barely used goggles.");
        click("Add photos");
        ShadowActivity activity = shadowOf((Activity) rule.getActivity());
        // Tapping Add photos starts a picker intent for a result, which Robolectric records
        // instead of launching; the test answers it with a 3200×2400 photo.
        Intent pick = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        activity.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(3200, 2400)));
        waitFor("Add photos (1)");
        click("Publish listing");
        message("Your listing is live.");
        waitFor("This is your listing");
        JSONObject listing = server.store.listings.get(0);
        assertEquals(user.id, listing.getString("authorId"));
        // No location was typed, and the test expects India to be stored.
        assertEquals("India", listing.getString("location"));
        assertEquals("12000", listing.getString("price"));
        ForumApi.Photo photo = server.store.listingPhotos.get(listing.getJSONArray("imageIds").getString(0));
        assertEquals("image/jpeg", photo.contentType);
        Bitmap uploaded = BitmapFactory.decodeByteArray(photo.bytes, 0, photo.bytes.length);
        // The 3200×2400 photo has a long side of 3200, which is halved to 1600, so the upload is
        // 1600×1200.
        assertEquals(1600, uploaded.getWidth());
        assertEquals(1200, uploaded.getHeight());
    }

    @Test
    public void theSellFormNeedsATitleAPriceAndADescription() throws Exception {
        signedIn("/forum/marketplace/new");
        waitFor("Publish listing");
        type(0, "Goggles");
        // A price of only spaces counts as missing, so nothing is published.
        type(1, "   ");
        type(2, "Barely used goggles.");
        click("Publish listing");
        message("Add a title, a price and a description.");
        assertTrue(server.store.listings.isEmpty());
    }

    @Test
    public void photosAreScaledDownToALongSideOf1600AndNeverUp() throws Exception {
        // 4000×1000 is scaled by 1600/4000 = 0.4 to 1600×400.
        Bitmap wide = decode(load(photo(4000, 1000)));
        assertEquals(1600, wide.getWidth());
        assertEquals(400, wide.getHeight());
        // 800×600 has a long side under 1600 and keeps its size.
        Bitmap small = decode(load(photo(800, 600)));
        assertEquals(800, small.getWidth());
        assertEquals(600, small.getHeight());
        File text = File.createTempFile("note", ".txt", ApplicationProvider.getApplicationContext().getCacheDir());
        java.nio.file.Files.writeString(text.toPath(), "not a photo");
        try {
            // A file that is not an image must raise ApiException with this message rather than
            // return bytes.
            load(Uri.fromFile(text));
            fail("read a text file as a photo");
        } catch (ApiException e) {
            assertEquals("That photo couldn't be read.", e.getMessage());
        }
    }

    private static Bitmap decode(byte[] jpeg) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode fills in only the size and MIME type, so
        // the format is checked before the full bitmap is decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }

    @Test
    public void sellMessagesAndSettingsAskASignedOutUserToSignIn() {
        open("/forum/marketplace/new");
        // Each route that needs a member shows its own prompt in place of the screen while signed
        // out.
        waitFor("Sign in to list gear for sale.");
        text("Sign in required").assertExists("");
        open("/forum/messages");
        waitFor("Sign in to read and send messages.");
        open("/forum/settings");
        waitFor("Sign in to manage your community profile.");
        // The Sign in button must put the sign-in screen at the top of the back stack.
        click("Sign in");
        rule.waitForIdle();
        AppServices services = rule.getActivity().notifications;
        Object top = services.getBackStack().get(services.getBackStack().size() - 1);
        assertTrue(top instanceof unnamed.SignInScope);
    }
}
