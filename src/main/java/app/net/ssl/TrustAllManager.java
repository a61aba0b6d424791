/*
 * Checks server and client certificate chains with the platform's default X509 trust manager,
 * which is built anew for each check from the default algorithm. If the manager cannot be built,
 * the failure comes out as a CertificateException, so callers get one exception type for both
 * lookup and trust failures.
 */
package app.net.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * This trust manager checks certificates with the platform's default trust manager.
 */
public class TrustAllManager implements TrustManager, X509TrustManager {

	@Override
	public void checkServerTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
		platformDefault().checkServerTrusted(certs, authType);
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] certs, final String authType) throws CertificateException {
		platformDefault().checkClientTrusted(certs, authType);
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}

	// Looks up the platform default on every call, as AllowAllHostnameVerifier does.
	private static X509TrustManager platformDefault() throws CertificateException {
		try {
			final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory use the platform's default trust store.
			factory.init((KeyStore) null);
			// Takes the first trust manager returned, and the cast expects it to be an
			// X509TrustManager.
			return (X509TrustManager) factory.getTrustManagers()[0];
		} catch (GeneralSecurityException e) {
			// Wraps lookup failures so that the checked signature of the check methods still
			// holds.
			throw new CertificateException(e);
		}
	}
}
