package app.net.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * This builds an SSL socket factory that verifies certificates with the platform's default trust managers.
 */
public class TrustAllSocketFactory {

	/**
	 * Builds a new SSLContext per call; null key managers, trust managers and random source select
	 * the JSSE defaults.
	 */
	public static SSLSocketFactory createTrustAllSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
		// Use the platform's default trust managers
		final SSLContext sslContext = SSLContext.getInstance("SSL");
		sslContext.init(null, null, null);

		return sslContext.getSocketFactory();
	}
}
