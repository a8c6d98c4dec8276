/*
 * Stand-in for the app's backend (the site's API, not available here): an HTTPS server on 127.0.0.1 answering the
 * app's calls from in-memory state. It serves https://localhost:PORT with the self-signed certificate that ./prepare
 * makes (build/stub-server/server.p12); the app is pointed at it by the `valtano.base_urls` setting. Each area of
 * the API registers its routes here (AuthApi, ServicesApi, SiteImages); what no route answers gets a 404 JSON error.
 * Run standalone: java -cp <test class path> backend.BackendServer [port] [keystore].
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public final class BackendServer {
    public static final String DEFAULT_KEYSTORE = "build/stub-server/server.p12";
    public static final String KEYSTORE_PASSWORD = "changeit";

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpsServer server;
    private ExecutorService executor;

    public BackendServer() {
        AuthApi.register(this);
        ServicesApi.register(this);
        WalletApi.register(this);
        NotificationsApi.register(this);
        BookingApi.register(this);
        AccountApi.register(this);
        ShopApi.register(this);
        SiteImages.register(this);
        InfoApi.register(this);
        MessagesApi.register(this);
        CommunityApi.register(this);
        ProfilesApi.register(this);
        UpdatesApi.register(this);
        ForumApi.register(this);
    }

    /** Starts listening on 127.0.0.1:port (0 picks a free port) with the key in the PKCS12 key store. */
    public synchronized BackendServer start(int port, Path keystore) throws IOException {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keystore)) {
                keys.load(in, KEYSTORE_PASSWORD.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEYSTORE_PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException("Can't load the server key from " + keystore, e);
        }
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is given: the certificate names localhost. */
    public String baseUrl() {
        return "https://localhost:" + port();
    }

    /** Adds a route; a template segment written {name} matches any one segment, read with Call.param(name). */
    public void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template.split("/", -1), handler));
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Something went wrong on our side.");
        }
        try {
            exchange.getResponseHeaders().putAll(reply.headers);
            boolean empty = reply.body == null || "HEAD".equals(exchange.getRequestMethod());
            if (reply.body != null) {
                exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            }
            exchange.sendResponseHeaders(reply.status, empty ? -1 : reply.body.length);
            if (!empty) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private Reply dispatch(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getRawPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        String[] segments = path.split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(segments);
            if (params == null) {
                continue;
            }
            pathKnown = true;
            String method = exchange.getRequestMethod();
            if (route.method.equals(method) || ("HEAD".equals(method) && "GET".equals(route.method))) {
                return route.handler.handle(new Call(this, exchange, path, params));
            }
        }
        return pathKnown ? Reply.error(405, "Method not allowed") : Reply.error(404, "Not found");
    }

    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] template;
        final Handler handler;

        Route(String method, String[] template, Handler handler) {
            this.method = method;
            this.template = template;
            this.handler = handler;
        }

        Map<String, String> match(String[] segments) {
            if (segments.length != template.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String t = template[i];
                if (t.startsWith("{") && t.endsWith("}") && !segments[i].isEmpty()) {
                    params.put(t.substring(1, t.length() - 1), decode(segments[i]));
                } else if (!t.equals(segments[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** An error answered as {"error": message} with the status; the app shows the message. */
    public static final class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: its path parameters, query, cookies, JSON body and the signed-in user, if any. */
    public static final class Call {
        public final BackendServer server;
        public final HttpExchange exchange;
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> query = new LinkedHashMap<>();
        private JSONObject body;

        Call(BackendServer server, HttpExchange exchange, String path, Map<String, String> params) {
            this.server = server;
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.params = params;
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (!pair.isEmpty()) {
                        int eq = pair.indexOf('=');
                        query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String query(String name, String fallback) {
            return query.getOrDefault(name, fallback);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String cookie(String name) {
            List<String> headers = exchange.getRequestHeaders().get("Cookie");
            if (headers != null) {
                for (String header : headers) {
                    for (String part : header.split(";")) {
                        int eq = part.indexOf('=');
                        if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                            return part.substring(eq + 1).trim();
                        }
                    }
                }
            }
            return null;
        }

        public byte[] bytes() throws IOException {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            }
        }

        /** The request's JSON object; an empty body reads as {}, anything else that is not an object is a 400. */
        public JSONObject body() throws IOException {
            if (body == null) {
                String text = new String(bytes(), StandardCharsets.UTF_8).trim();
                try {
                    body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                } catch (JSONException e) {
                    throw new ApiError(400, "Invalid JSON body");
                }
            }
            return body;
        }

        public Store.User user() {
            String token = cookie(Store.SESSION_COOKIE);
            return token == null ? null : server.store.userForSession(token);
        }

        public Store.User requireUser() {
            Store.User user = user();
            if (user == null) {
                throw new ApiError(401, "Not signed in");
            }
            return user;
        }
    }

    /** What a handler answers: a status, a body with its type (none for 204) and extra headers. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, List<String>> headers = new LinkedHashMap<>();

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JSONObject json) {
            return new Reply(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }

        public static Reply ok(JSONObject json) {
            return json(200, json);
        }

        public static Reply error(int status, String message) {
            try {
                return json(status, new JSONObject().put("error", message));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        public static Reply noContent() {
            return new Reply(204, null, null);
        }

        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public Reply header(String name, String value) {
            headers.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            return this;
        }
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
        Path keystore = Paths.get(args.length > 1 ? args[1] : DEFAULT_KEYSTORE);
        BackendServer server = new BackendServer().start(port, keystore);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        while (true) {
            try {
                Thread.sleep(Long.MAX_VALUE);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
