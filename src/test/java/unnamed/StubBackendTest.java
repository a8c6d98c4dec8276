/*
 * Talks to the backend over HTTPS with a plain OkHttpClient, relying on the trust store and base
 * URL that StubBackend.start sets. One test checks that /api/auth/me needs a live session cookie.
 * The other checks the price breakdown of the first service package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import backend.BackendServer;
import backend.Store;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;

public class StubBackendTest {
    private static BackendServer server;
    private static OkHttpClient client;

    @BeforeClass
    public static void startServer() {
        server = StubBackend.start();
        client = new OkHttpClient();
    }

    /**
     * Asserts the status before parsing, so a wrong code fails clearly. Every reply, errors
     * included, must carry a JSON body. try-with-resources closes the response.
     */
    private static JSONObject get(String path, String cookie, int status) throws Exception {
        Request.Builder request = new Request.Builder().url(System.getProperty("valtano.base_urls") + path);
        if (cookie != null) {
            request.header("Cookie", cookie);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            assertEquals(status, response.code());
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void meNeedsALiveSessionCookie() throws Exception {
        assertEquals("Not signed in", get("/api/auth/me", null, 401).getString("error"));
        assertEquals("Not signed in", get("/api/auth/me", "rc_session=forged", 401).getString("error"));
        // The mixed-case email comes back lower-case from /me, so the email is lower-cased
        // somewhere between storing and answering.
        Store.User user = server.store.addUser("Asha Rao", "Asha@Example.com", "9876543210", "secret-pass");
        String token = server.store.openSession(user).token;
        // The session cookie sits after another cookie, so the server must pick rc_session out of
        // a cookie list.
        JSONObject me = get("/api/auth/me", "theme=dark; rc_session=" + token, 200).getJSONObject("user");
        assertEquals("asha@example.com", me.getString("email"));
        assertEquals(true, me.getJSONObject("roles").getBoolean("user"));
        assertEquals("Not found", get("/api/nothing-here", null, 404).getString("error"));
    }

    @Test
    public void packagesCarryGstAndAdvancePricing() throws Exception {
        JSONObject starter = get("/api/services/packages", null, 200).getJSONArray("packages").getJSONObject(0);
        assertEquals("aerial-photography", starter.getString("serviceSlug"));
        JSONObject pricing = starter.getJSONObject("pricing");
        assertEquals(8000, pricing.getLong("basePriceRupees"));
        // 1440 is 18% of 8000, and 9440 is their sum. The advance and the balance are each half of
        // 9440, which is 4720.
        assertEquals(1440, pricing.getLong("gstAmountRupees"));
        assertEquals(9440, pricing.getLong("totalWithGstRupees"));
        assertEquals(4720, pricing.getLong("advancePayableRupees"));
        assertEquals(4720, pricing.getLong("balanceDueRupees"));
        assertEquals(false, pricing.getBoolean("priceIncludesGst"));
    }
}
