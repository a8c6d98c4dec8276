/*
 * Keeps Connectivity.online in step with the platform's network callbacks and calls
 * Connectivity.update after every change.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        // A network counts as online when it reports the internet capability; validation is not
        // checked.
        Connectivity.online = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Connectivity.update();
    }

    @Override
    public final void onLost(Network network) {
        Connectivity.online = false;
        Connectivity.update();
    }
}
