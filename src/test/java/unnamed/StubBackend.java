/*
 * Gives every test that talks to the HTTP backend one synchronized entry point. It creates the
 * server lazily and then points JVM-wide system properties at it.
 */
package unnamed;

import backend.BackendServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Starts the backend stand-in (stubs/server) once for the class loader that calls it and points the app at it:
 * `valtano.base_urls` names the server, and the JVM's trust store is the one holding its certificate. Call it before
 * the app builds its ApiClient.
 */
public final class StubBackend {
    private static BackendServer server;

    private StubBackend() {
    }

    public static synchronized BackendServer start() {
        // The static field keeps one server for all later calls. Only the first call can fail, and
        // it wraps the IOException with the hint to run ./prepare.
        if (server == null) {
            try {
                server = new BackendServer().start(0, Paths.get(BackendServer.DEFAULT_KEYSTORE));
            } catch (IOException e) {
                throw new UncheckedIOException("Run ./prepare first: it makes the stand-in's certificate", e);
            }
        }
        // These properties are set on every call, not just the first, so they are restored even if
        // a test changed them in the meantime.
        Path trust = Paths.get(BackendServer.DEFAULT_KEYSTORE).resolveSibling("trust.p12").toAbsolutePath();
        System.setProperty("javax.net.ssl.trustStore", trust.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", BackendServer.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("valtano.base_urls", server.baseUrl());
        return server;
    }
}
