/*
 * Holds one connection link and its trailers, which stay null until set; FAILED is a shared
 * one-entry Headers value.
 */
package unnamed;

import okhttp3.Headers;

public final class StreamConnection {
    public static final Headers FAILED = Headers.of("OkHttp-Response-Body", "Truncated");
    public final ConnectionLink link;
    public Headers trailers;

    public StreamConnection(ConnectionLink link) {
        this.link = link;
    }
}
