/*
 * Checks how ApiClient turns answers and failures into results or ApiException, and also covers
 * its base URLs, its reachability reports and its session cookie jar. It then checks how
 * ForumShopApi unwraps current-user and wallet results. Every answering client is a real ApiClient
 * over a ValtanoApp attached to the Robolectric application. Suspend methods are called from Java
 * through await. The calls counter and the ServiceStatus singleton are the shared state here; the
 * test that switches ServiceStatus off restores it in finally.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.valtano.app.ValtanoApp;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Drives ApiClient without a network: its OkHttp client is swapped for one whose interceptor
 * answers every call (or fails it) before a connection is made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    @BeforeClass
    public static void siteDefaults() {
        // Other tests point the app at the stand-in; these check the app's own defaults.
        System.clearProperty("valtano.base_urls");
    }

    /**
     * The signin URL on the site's main host; cookies saved from it are what the session tests
     * treat as the site's own.
     */
    private static final HttpUrl SITE = HttpUrl.get("https://skymarket.example/api/auth/signin");

    /**
     * JUnit builds a new instance per test, so each test gets its own ValtanoApp over the
     * Robolectric application's storage.
     */
    private final ValtanoApp app = newApp();
    /**
     * Counts every request the added interceptor sees, including the ones it fails.
     */
    private int calls;

    /**
     * ValtanoApp is created by hand because the config runs a plain Application. attachBaseContext
     * is protected on ContextWrapper, so it is reached by reflection to give the app the
     * Robolectric application as its base context. onCreate is never called.
     */
    private static ValtanoApp newApp() {
        try {
            ValtanoApp app = new ValtanoApp();
            Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, RuntimeEnvironment.getApplication());
            return app;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A client whose every call gets this answer, or fails with the given error when there is one. */
    private ApiClient answering(int code, String body, String cfRay, IOException failure) {
        ApiClient client = new ApiClient(app);
        Interceptor answer = chain -> {
            calls++;
            // A given failure is thrown in place of any answer, so code and body go unused on that
            // path.
            if (failure != null) throw failure;
            Response.Builder response = new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("status")
                    .body(ResponseBody.create(body, MediaType.get("application/json")));
            // cf-ray is added only when one is given; the tests use its presence to tell edge
            // gateway errors apart from the server's own.
            return (cfRay == null ? response : response.header("cf-ray", cfRay)).build();
        };
        try {
            Field field = ApiClient.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            // newBuilder keeps the client's existing setup, such as its cookie jar. The added
            // interceptor never calls proceed, so no request leaves the process.
            field.set(client, client.getHttpClient().newBuilder().addInterceptor(answer).build());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return client;
    }

    private ApiClient answering(int code, String body) {
        return answering(code, body, null, null);
    }

    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // Java sees a suspend function as taking a Continuation and returning Object. The raw cast
        // hands runBlocking's continuation to it, and runBlocking returns the result or rethrows
        // the failure.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> call.invoke((Continuation) continuation));
    }

    private static JSONObject get(ApiClient client) throws InterruptedException {
        return await(c -> client.get("/api/x", c));
    }

    private static ApiException failure(ApiClient client) {
        return assertThrows(ApiException.class, () -> get(client));
    }

    @Test
    public void baseUrlsAreHttpsAndRelativePathsResolveAgainstTheFirst() throws Exception {
        ApiClient client = new ApiClient(app);
        // Both default hosts use https; a path starting with / resolves against the first host,
        // while an absolute URL comes back as given.
        assertEquals(List.of("https://skymarket.example", "https://www.skymarket.example"), client.getBaseUrls());
        assertEquals("https://skymarket.example/api/wallet", client.resolveUrl("/api/wallet"));
        assertEquals("https://cdn.example/a.png", client.resolveUrl("https://cdn.example/a.png"));
    }

    @Test
    public void errorStatusReportsTheServersErrorTextElseTheStatus() throws Exception {
        ApiException taken = failure(answering(409, "{\"error\":\"That email is taken.\"}"));
        assertEquals(409, taken.code);
        assertEquals("That email is taken.", taken.getMessage());
        // An HTML body has no error field and a blank error text counts as none, so both fall back
        // to the status message.
        assertEquals("Request failed with status 500", failure(answering(500, "<html>oops</html>")).getMessage());
        assertEquals("Request failed with status 404", failure(answering(404, "{\"error\":\" \"}")).getMessage());
        // Without the edge proxy's header a gateway status is an ordinary server answer.
        ApiException down = failure(answering(503, "{\"error\":\"Down for upkeep\"}"));
        assertFalse(down instanceof UnreachableException);
        assertEquals("Down for upkeep", down.getMessage());
    }

    @Test
    public void successMustBeJsonAndNoContentIsNull() throws Exception {
        assertTrue(get(answering(200, "{\"ok\":true}")).getBoolean("ok"));
        // A 204 yields null even though a body was sent, and an empty 200 body is null too; a
        // non-JSON 200 becomes a 502.
        assertNull(get(answering(204, "{\"ok\":true}")));
        assertNull(get(answering(200, "")));
        ApiException html = failure(answering(200, "<!doctype html>"));
        assertEquals(502, html.code);
        assertEquals("The server returned an unexpected response.", html.getMessage());
    }

    @Test
    public void edgeGatewayErrorsAndNetworkFailuresAreUnreachable() throws Exception {
        // With cf-ray, a 503 is reported as unreachable; a 502 still gives an
        // UnreachableException, but with unreachable false.
        UnreachableException edge = (UnreachableException) failure(answering(503, "", "8f1c", null));
        assertEquals(503, edge.code);
        assertTrue(edge.unreachable);
        assertEquals("Skymarket is temporarily unreachable. Try again in a moment.", edge.getMessage());
        assertFalse(((UnreachableException) failure(answering(502, "", "8f1c", null))).unreachable);

        // A refused connection gets code 0 and counts as unreachable; a timeout gives the same
        // type with unreachable false.
        UnreachableException offline = (UnreachableException) failure(answering(0, null, null, new ConnectException()));
        assertEquals(0, offline.code);
        assertTrue(offline.unreachable);
        assertEquals("Can't reach Skymarket. Check your connection and try again.", offline.getMessage());
        assertFalse(((UnreachableException) failure(answering(0, null, null, new SocketTimeoutException()))).unreachable);
    }

    @Test
    public void reachableWhenTheServiceAnswersAtAll() throws Exception {
        // Any answer, even a 404, counts as reachable and sets ServiceStatus.available; an edge
        // 503 or a refused connection counts as unreachable.
        assertTrue(await(c -> answering(404, "{}").isReachable(c)));
        assertTrue(ServiceStatus.INSTANCE.getAvailable().getValue());
        assertFalse(await(c -> answering(503, "", "8f1c", null).isReachable(c)));
        assertFalse(ServiceStatus.INSTANCE.getAvailable().getValue());
        assertFalse(await(c -> answering(0, null, null, new ConnectException()).isReachable(c)));

        // With the check switched off, isReachable answers false without sending anything, as
        // shown by calls staying at 0.
        ServiceStatus.enabled = false;
        try {
            calls = 0;
            assertFalse(await(c -> answering(200, "{}").isReachable(c)));
            assertEquals(0, calls);
        } finally {
            ServiceStatus.enabled = true;
        }
    }

    @Test
    public void sessionCookieIsSharedByTheSiteHostsPersistedAndCleared() throws Exception {
        ApiClient client = new ApiClient(app);
        SessionCookieJar jar = client.cookieStore;
        // A session cookie set by another host is not kept as the site's session.
        jar.saveFromResponse(HttpUrl.get("https://evil.example/"),
                List.of(Cookie.parse(HttpUrl.get("https://evil.example/"), "rc_session=x; Max-Age=3600; Path=/")));
        assertFalse(client.hasSession());

        jar.saveFromResponse(SITE, List.of(Cookie.parse(SITE, "rc_session=abc; Max-Age=3600; Path=/; Secure; HttpOnly")));
        assertTrue(client.hasSession());
        // The cookie from the main host is sent to the www host as well, but not over plain http,
        // since it was set Secure, and not to another host.
        assertEquals("abc", jar.loadForRequest(HttpUrl.get("https://www.skymarket.example/api/wallet")).get(0).value());
        assertTrue(jar.loadForRequest(HttpUrl.get("http://skymarket.example/api/wallet")).isEmpty());
        assertTrue(jar.loadForRequest(HttpUrl.get("https://evil.example/")).isEmpty());
        // A second client over the same app sees the session, so the jar writes it to storage and
        // does not only hold it in memory.
        assertTrue(new ApiClient(app).hasSession());

        // Max-Age=0 from the site removes the session; clearCookies also removes it from storage,
        // so a new client finds none.
        jar.saveFromResponse(SITE, List.of(Cookie.parse(SITE, "rc_session=; Max-Age=0; Path=/")));
        assertFalse(client.hasSession());
        jar.saveFromResponse(SITE, List.of(Cookie.parse(SITE, "rc_session=def; Max-Age=3600; Path=/")));
        client.clearCookies();
        assertFalse(client.hasSession());
        assertFalse(new ApiClient(app).hasSession());
    }

    @Test
    public void currentUserIsNullWithoutSessionAndEmptyBodiesFailUnwrap() throws Exception {
        // A 401 becomes a null user instead of an exception, while a 500 still throws; fetchWallet
        // given a 204 has no body to unwrap and fails with 502.
        assertNull(await(c -> new ForumShopApi(answering(401, "{\"error\":\"Sign in\"}")).fetchCurrentUser(c)));
        assertEquals("Ana", ((UserProfile) await(c -> new ForumShopApi(answering(200, "{\"user\":{\"id\":\"u1\",\"name\":\"Ana\"}}"))
                .fetchCurrentUser(c))).name);
        assertEquals(500, assertThrows(ApiException.class,
                () -> await(c -> new ForumShopApi(answering(500, "")).fetchCurrentUser(c))).code);
        assertEquals(502, assertThrows(ApiException.class,
                () -> await(c -> new ForumShopApi(answering(204, "")).fetchWallet(c))).code);
    }
}
