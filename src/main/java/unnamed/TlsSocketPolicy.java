/*
 * Checks whether an SSLSocket is supported and builds an OkHttp SocketAdapter for it; building may
 * throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.SocketAdapter;

public interface TlsSocketPolicy {

    public boolean isSupported(SSLSocket sslSocket);

	public SocketAdapter buildSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
