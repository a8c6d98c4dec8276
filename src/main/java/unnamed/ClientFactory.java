/*
 * Supplies objects by factory id. Id 24 returns the HTTP client of the app's API, read through the
 * app on each call, and any other id throws IllegalStateException.
 */
package unnamed;

import com.valtano.app.ValtanoApp;

import kotlin.jvm.functions.Function0;

public final class ClientFactory implements Function0 {
    public final int id;
    public final ValtanoApp app;

    public ClientFactory(int id, ValtanoApp app) {
        this.id = id;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 24:
                // Images load through the app's client, with its cookies, user agent and timeouts.
                return this.app.getApi().getHttp().getHttpClient();
            default:
                throw new IllegalStateException("Unknown factory " + this.id);
        }
    }
}
