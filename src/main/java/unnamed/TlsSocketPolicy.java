package unnamed;

import javax.net.ssl.SSLSocket;

public interface TlsSocketPolicy {

    public boolean isSupported(SSLSocket sslSocket);

	/**
	 * Callers must handle NoSuchMethodException when building the adapter.
	 */
	public TlsSocketAdapter buildSocketAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
