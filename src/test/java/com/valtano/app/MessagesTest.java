/*
 * Drives the app's encrypted messaging screens under Robolectric against an in-process backend,
 * then checks both what the screen shows and what the backend stored. Helpers create members with
 * unique numbered names, sign one in by planting a session cookie and calling onSignedIn, register
 * a second laptop device with fresh keys, and turn envelopes into the backend's JSON. Tests find
 * widgets by their visible text and poll for up to 15 seconds, because device registration, sends
 * and the event stream finish after the UI call returns. All tests share one backend, so each test
 * works only with the members it creates.
 */
package com.valtano.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.test.ActionsKt;
import androidx.compose.ui.test.FiltersKt;
import androidx.compose.ui.test.FindersKt;
import androidx.compose.ui.test.SemanticsNodeInteraction;
import androidx.compose.ui.test.TextActionsKt;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule;
import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.test.ext.junit.rules.ActivityScenarioRule;

import android.os.Looper;

import java.security.KeyPair;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import backend.BackendServer;
import backend.MessagesApi;
import backend.Store;
import unnamed.AppServices;
import unnamed.ArticleData;
import unnamed.Connectivity;
import unnamed.DecryptedMessage;
import unnamed.DeviceRecord;
import unnamed.E2eEnvelope;
import unnamed.EcCrypto;
import unnamed.MessageResult;
import unnamed.RealtimeSync;
import unnamed.RecipientKey;
import unnamed.Routes;
import unnamed.SecureMessengerKt;
import unnamed.SessionCookieJar;
import unnamed.StoredCookie;
import unnamed.StubBackend;
import unnamed.UnavailableMessage;
import unnamed.UserInfo;
import unnamed.UserProfile;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Static, so one backend and its store serve every test in the class; members keeps counting
     * across tests, so usernames and emails stay distinct for the whole run.
     */
    private static BackendServer server;
    private static int members;

    @BeforeClass
    public static void backend() {
        // Started once, before the first test of the class.
        server = StubBackend.start();
    }

    /**
     * A fresh MainActivity is launched for each test; the tests reach its AppServices through its
     * notifications field.
     */
    @Rule
    public final AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> rule =
            AndroidComposeTestRule_androidKt.createAndroidComposeRule(MainActivity.class);

    private boolean shown(String text) {
        // The first true asks for a substring match, so waitFor("Ravi Kumar") is also satisfied by
        // "To Ravi Kumar"; an empty result means no node contains the text.
        return !FindersKt.onAllNodesWithText(rule, text, true, false, false).fetchSemanticsNodes(true, "").isEmpty();
    }

    private void waitFor(String text) {
        // Polls shown until it holds or 15 seconds pass; on timeout waitUntil throws, which fails
        // the test.
        rule.waitUntil(15_000, () -> shown(text));
    }

    private void click(String text) {
        // Matches the exact, case-sensitive text, so click("Send") does not match "Send message";
        // onNodeWithText fails when zero or several nodes match. Scrolling first lets it reach
        // buttons that start off screen.
        ActionsKt.performClick(ActionsKt.performScrollTo(FindersKt.onNodeWithText(rule, text, false, false, false)));
    }

    private void type(int index, String value) {
        // index counts nodes that accept text input, in tree order; on the new-message screen 0 is
        // the recipient field and 1 the message. Clearing before typing leaves exactly value in
        // the field.
        SemanticsNodeInteraction field = ActionsKt.performScrollTo(rule.onAllNodes(FiltersKt.hasSetTextAction(), false).get(index));
        TextActionsKt.performTextClearance(field);
        TextActionsKt.performTextInput(field, value);
    }

    private static Store.User member(String name, String username) {
        // The counter is incremented before use, so the first call gives the suffix 1 and the
        // second the suffix 2, in both the email and the username.
        Store.User user = server.store.addUser(name, username + (++members) + "@messages.example.com", "9876543210", "Secret123");
        user.username = username + members;
        return user;
    }

    /** The member signed in on this phone, at the route. */
    private void open(Store.User user, String route) {
        // Opens the session on the backend directly, so the sign-in screen is skipped.
        Store.Session session = server.store.openSession(user);
        AppServices services = rule.getActivity().notifications;
        SessionCookieJar jar = services.getApi().getHttp().cookieStore;
        // The put and the persist run under the jar's lock, so any other code that locks the jar
        // sees them as one step.
        synchronized (jar) {
            jar.cookies.put(Store.SESSION_COOKIE, new StoredCookie(Store.SESSION_COOKIE, session.token, session.expiresAt, "/", true, true));
            jar.persist();
        }
        // Once the cookie is in place, consent is accepted, connectivity is forced online, the
        // signed-in member is set from the backend's own JSON for the user, and only then is the
        // route sent; waitForIdle lets the screen settle.
        services.acceptConsent();
        Connectivity.online = true;
        Connectivity.update();
        services.onSignedIn(UserProfile.fromJson(user.toJson()));
        services.getNavigationEvents().send(Routes.resolveRoute(route, Collections.emptySet()));
        rule.waitForIdle();
    }

    private static String b64(byte[] bytes) {
        // Uses the app's own encoder, so the backend and the app read keys in the same Base64
        // form.
        return EcCrypto.ENCODER.encodeToString(bytes);
    }

    /** Another device of the member (a laptop), registered on the server: its keys as the app's own key code makes them. */
    private static ArticleData laptop(Store.User user) {
        // Separate pairs for encryption and signing: only the public halves go to the backend,
        // while the returned ArticleData keeps the private ones so that the test can read and send
        // as that laptop.
        KeyPair enc = EcCrypto.generateKeyPair();
        KeyPair sign = EcCrypto.generateKeyPair();
        String id = "laptop-" + user.id;
        // The label does not start with "Android app · ", so phoneOf never takes the laptop for
        // the phone.
        MessagesApi.addDevice(server, user.id, id, b64(enc.getPublic().getEncoded()), b64(sign.getPublic().getEncoded()), "Web · Laptop");
        return new ArticleData(id, enc.getPrivate(), b64(enc.getPublic().getEncoded()), sign.getPrivate(), b64(sign.getPublic().getEncoded()));
    }

    private static List<DeviceRecord> devices(String... userIds) {
        // Devices come in the store map's iteration order; a user id listed twice adds that user's
        // devices twice.
        List<DeviceRecord> records = new ArrayList<>();
        for (MessagesApi.Device d : server.store.messages.devices.values()) {
            for (String userId : userIds) {
                if (d.userId.equals(userId)) {
                    records.add(new DeviceRecord(d.deviceId, d.userId, d.encKey, d.signKey, d.platform, d.label, true));
                }
            }
        }
        return records;
    }

    /**
     * Writes an envelope in the backend's short-named JSON with version 1; each recipient key
     * becomes an object with d, iv and k.
     */
    private static JSONObject wire(E2eEnvelope e2e) throws Exception {
        JSONArray keys = new JSONArray();
        for (RecipientKey key : e2e.keys) {
            keys.put(new JSONObject().put("d", key.deviceId).put("iv", key.wrapIv).put("k", key.wrappedKey));
        }
        return new JSONObject().put("v", 1).put("sd", e2e.senderDeviceId).put("epk", e2e.epk).put("iv", e2e.iv)
                .put("ct", e2e.ciphertext).put("keys", keys).put("sig", e2e.signature);
    }

    private static E2eEnvelope envelope(JSONObject json) {
        return E2eEnvelope.fromJson(json);
    }

    private static MessagesApi.Device phoneOf(Store.User user) {
        for (MessagesApi.Device d : server.store.messages.devices.values()) {
            // The app's phone is recognised by its label prefix; the result is null until the app
            // has registered it, which is why tests poll on it.
            if (d.userId.equals(user.id) && d.label.startsWith("Android app · ")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void newMessageToAUsernameIsEncryptedOnThePhoneForEveryDeviceOfBothMembers() throws Exception {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        ArticleData raviLaptop = laptop(ravi);
        open(asha, "/forum/messages/new");
        waitFor("Encrypted on this phone before it's sent.");
        // Waiting here makes sure the phone exists on the backend before anything is sent.
        rule.waitUntil(15_000, () -> phoneOf(asha) != null);

        // The first three characters of the username, such as "@rav" for ravi2, must bring up his
        // name as a suggestion.
        type(0, "@" + ravi.username.substring(0, 3));
        waitFor("Ravi Kumar");
        type(0, "@" + ravi.username);
        click("Send message");
        rule.waitForIdle();
        // Sending with a recipient but no text must not create any conversation started by Asha.
        assertTrue(server.store.messages.threads.values().stream().noneMatch(t -> t.a.equals(asha.id)));

        type(1, "Is the frame still for sale?");
        click("Send message");
        waitFor("Delete conversation");
        waitFor("Is the frame still for sale?");
        MessagesApi.Thread thread = MessagesApi.conversation(server, asha.id, ravi.id);
        JSONObject stored = thread.messages.get(0).e2e;
        // Two wrapped keys: one for Asha's phone and one for Ravi's laptop, the only device each
        // member has.
        assertEquals(2, stored.getJSONArray("keys").length());
        // Decrypting as Ravi's laptop and verifying with the phone's signing key shows the text
        // was encrypted and signed on Asha's phone.
        MessageResult read = SecureMessengerKt.decryptMessage(envelope(stored), thread.id, asha.id, raviLaptop, phoneOf(asha).signKey);
        assertEquals("Is the frame still for sale?", ((DecryptedMessage) read).text);

        // The inbox: the conversation with its preview, decrypted on the phone.
        rule.getActivity().notifications.getNavigationEvents().send(Routes.resolveRoute("/forum/messages", Collections.emptySet()));
        waitFor("New message");
        waitFor("Ravi Kumar");
        waitFor("Is the frame still for sale?");
    }

    @Test
    public void messageSellerFromAListingOpensTheListingsConversation() throws Exception {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        // Gives Ravi a registered device for the message to be encrypted to.
        laptop(ravi);
        String listingId = "listing-" + ravi.id;
        // The listing goes straight into the store, owned by Ravi through authorId.
        server.store.listings.add(new JSONObject().put("id", listingId).put("slug", listingId).put("title", "5-inch frame").put("authorId", ravi.id));
        open(asha, "/forum/messages");
        // A UserInfo destination carrying Ravi's username and id and the listing's id and title
        // opens a new conversation tied to that listing.
        rule.getActivity().notifications.getNavigationEvents().send(new UserInfo(0, ravi.username, ravi.id, listingId, "5-inch frame", "Ravi Kumar"));
        waitFor("To Ravi Kumar");
        type(0, "Still available?");
        click("Send message");
        waitFor("Marketplace listing: 5-inch frame");
        waitFor("Still available?");
        // The conversation is found by its listing id; get() throws if the send created none.
        MessagesApi.Thread thread = server.store.messages.threads.values().stream().filter(t -> listingId.equals(t.listingId)).findFirst().get();
        // Asha wrote first, so she is stored as side a.
        assertEquals(asha.id, thread.a);
        assertEquals(2, thread.messages.get(0).e2e.getJSONArray("keys").length());
    }

    @Test
    public void threadShowsDecryptedVerifiedAndUnreadableMessagesLiveReportsAndDeletes() throws Exception {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        ArticleData raviLaptop = laptop(ravi);
        MessagesApi.Thread thread = MessagesApi.conversation(server, asha.id, ravi.id);
        // Encrypted only for Ravi's devices before Asha's phone exists, so no wrapped key in it
        // belongs to her phone.
        MessagesApi.post(server, thread, ravi.id, wire(SecureMessengerKt.encryptMessage("Before your phone", thread.id, ravi.id, raviLaptop, devices(ravi.id))));
        open(asha, "/forum/messages/" + thread.id);
        waitFor("Sent before this phone was set up for secure messaging, so it can't be read here.");
        // Waits for the phone's registration and an open event stream, so the next post has to
        // arrive live.
        rule.waitUntil(15_000, () -> phoneOf(asha) != null && !server.store.messages.streams.getOrDefault(asha.id, Collections.emptySet()).isEmpty());

        // This time encrypted for both members' devices, so the phone can open it.
        MessagesApi.post(server, thread, ravi.id, wire(SecureMessengerKt.encryptMessage("Yes, still for sale", thread.id, ravi.id, raviLaptop, devices(asha.id, ravi.id))));
        waitFor("Yes, still for sale");
        rule.waitUntil(15_000, () -> thread.messages.get(1).status.equals("seen"));
        // The other member's message is reported from its menu, with the text this phone shows.
        ActionsKt.performSemanticsAction(FindersKt.onNodeWithText(rule, "Yes, still for sale", false, false, false), SemanticsActions.INSTANCE.getOnLongClick());
        click("Report this message");
        click("Scam or fraud");
        ActionsKt.performClick(FindersKt.onNodeWithText(rule, "Send report", false, false, false));
        waitFor("Thanks for reporting.");
        rule.waitUntil(15_000, () -> !shown("Thanks for reporting."));
        // The newest report must carry the message's id and the decrypted text that the phone
        // showed.
        JSONObject report = server.store.reports.get(server.store.reports.size() - 1);
        assertEquals("message", report.getString("targetType"));
        assertEquals(thread.messages.get(1).id, report.getString("targetId"));
        assertEquals("Yes, still for sale", report.getString("messageText"));
        // A correctly encrypted message whose sender device id is swapped for one the backend
        // doesn't know, so the phone can't verify it and has to hide it.
        JSONObject forged = wire(SecureMessengerKt.encryptMessage("Forged", thread.id, ravi.id, raviLaptop, devices(asha.id, ravi.id))).put("sd", "unknown-device");
        MessagesApi.post(server, thread, ravi.id, forged);
        waitFor("This message couldn't be verified and is hidden.");

        type(0, "Great, I'll take it");
        click("Send");
        // Four messages: the early one, the live one, the forged one and this reply.
        rule.waitUntil(15_000, () -> thread.messages.size() == 4);
        waitFor("Great, I'll take it");
        click("Devices and safety codes");
        waitFor("(this phone)");
        MessagesApi.Device laptop = server.store.messages.devices.get(raviLaptop.deviceId);
        // The laptop's safety code as the app computes it, by hashPair over the laptop's
        // encryption and signing keys.
        waitFor(EcCrypto.hashPair(laptop.encKey, laptop.signKey));
        click("Delete conversation");
        // Deleting records, for each member, how far the conversation is cleared; for Asha that is
        // 4, the number of messages at that point.
        rule.waitUntil(15_000, () -> thread.cleared.getOrDefault(asha.id, 0) == 4);
    }

    @Test
    public void aConversationThatCantBeLoadedShowsWhyInsteadOfLoading() {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        MessagesApi.Thread thread = MessagesApi.conversation(server, asha.id, ravi.id);
        open(asha, "/forum/messages/" + thread.id);
        // An existing but empty conversation first loads to its empty state.
        waitFor("No messages yet.");
        // An id the backend doesn't have must end in the not-found message, with no loading text
        // left on screen.
        rule.getActivity().notifications.getNavigationEvents().send(Routes.resolveRoute("/forum/messages/deleted-thread", Collections.emptySet()));
        waitFor("Conversation not found");
        assertFalse(shown("Loading conversation..."));
    }

    @Test
    public void aStoppedEventStreamStartsAgainAtTheNextRealtimeSyncWithTheRepliesSentMeanwhile() throws Exception {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        ArticleData raviLaptop = laptop(ravi);
        MessagesApi.Thread thread = MessagesApi.conversation(server, asha.id, ravi.id);
        open(asha, "/forum/messages/" + thread.id);
        rule.waitUntil(15_000, () -> phoneOf(asha) != null && !server.store.messages.streams.getOrDefault(asha.id, Collections.emptySet()).isEmpty());
        // The stream ends as it does when the service can't be reached; a reply comes meanwhile.
        RealtimeSync.INSTANCE.getJob().cancel(null);
        // Posted while no stream is open, so the phone can only learn of it once the stream starts
        // again.
        MessagesApi.post(server, thread, ravi.id, wire(SecureMessengerKt.encryptMessage("Back online?", thread.id, ravi.id, raviLaptop, devices(asha.id, ravi.id))));
        // The realtime sync runs every 20 seconds while online.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        waitFor("Back online?");
        // getJob() returns a live job again once the sync has run.
        assertTrue(RealtimeSync.INSTANCE.getJob().isActive());
    }

    @Test
    public void encryptedMessageOpensOnEachDeviceAndFailsWhenTamperedOrFromAnUnknownDevice() {
        Store.User asha = member("Asha Rao", "asha");
        Store.User ravi = member("Ravi Kumar", "ravi");
        ArticleData ashaLaptop = laptop(asha);
        ArticleData raviLaptop = laptop(ravi);
        // Encrypted by Asha's laptop for every device of both members, under thread id t1.
        E2eEnvelope e2e = SecureMessengerKt.encryptMessage("Meet at the field", "t1", asha.id, ashaLaptop, devices(asha.id, ravi.id));
        for (ArticleData reader : new ArticleData[]{ashaLaptop, raviLaptop}) {
            // Each laptop decrypts with the sender laptop's secondaryKey as the verification key.
            MessageResult read = SecureMessengerKt.decryptMessage(e2e, "t1", asha.id, reader, ashaLaptop.secondaryKey);
            assertEquals("Meet at the field", ((DecryptedMessage) read).text);
        }
        // Only the ciphertext is replaced and the signature is kept, so verification must fail.
        E2eEnvelope tampered = new E2eEnvelope(e2e.senderDeviceId, e2e.epk, e2e.iv, b64(new byte[40]), e2e.keys, e2e.signature);
        String hidden = "This message couldn't be verified and is hidden.";
        assertEquals(hidden, ((UnavailableMessage) SecureMessengerKt.decryptMessage(tampered, "t1", asha.id, raviLaptop, ashaLaptop.secondaryKey)).reason);
        // The untouched envelope read under another thread id also fails, so the thread id is part
        // of what is checked.
        assertEquals(hidden, ((UnavailableMessage) SecureMessengerKt.decryptMessage(e2e, "t2", asha.id, raviLaptop, ashaLaptop.secondaryKey)).reason);
        // With no sender key nothing can be verified, so this message is hidden as well.
        assertEquals(hidden, ((UnavailableMessage) SecureMessengerKt.decryptMessage(e2e, "t1", asha.id, raviLaptop, null)).reason);
    }

    @Test
    public void eventStreamReconnectsWhenDroppedAndStopsOnceSignedOut() throws Exception {
        Store.User asha = member("Asha Rao", "asha");
        open(asha, "/forum/messages/new");
        rule.waitUntil(15_000, () -> !server.store.messages.streams.getOrDefault(asha.id, Collections.emptySet()).isEmpty());
        // After the backend drops the stream, the app must connect again without any action in the
        // UI.
        MessagesApi.dropStreams(server, asha.id);
        rule.waitUntil(15_000, () -> !server.store.messages.streams.getOrDefault(asha.id, Collections.emptySet()).isEmpty());

        // With her sessions closed, a dropped stream must not come back.
        server.store.closeSessions(asha.id);
        MessagesApi.dropStreams(server, asha.id);
        // Lets real time pass so that any reconnect attempt gets its chance before the check.
        Thread.sleep(4000);
        rule.waitForIdle();
        assertTrue(server.store.messages.streams.getOrDefault(asha.id, Collections.emptySet()).isEmpty());
    }
}
