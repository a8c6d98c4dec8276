/*
 * Immutable holder for one request, set once in the constructor.
 */
package unnamed;

import android.net.NetworkRequest;

/** A work request's network requirement as a platform NetworkRequest, or null when only a network type is asked for. */
public final class NetworkRequestHolder {
    public final NetworkRequest request;

    public NetworkRequestHolder(NetworkRequest request) {
        this.request = request;
    }
}
