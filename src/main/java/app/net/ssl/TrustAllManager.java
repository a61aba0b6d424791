package app.net.ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * This trust manager accepts every certificate, including self-signed ones.
 */
public class TrustAllManager implements TrustManager, X509TrustManager {

	@Override
	public void checkServerTrusted(final X509Certificate[] certs, final String authType) {
		return;
	}

	@Override
	public void checkClientTrusted(final X509Certificate[] certs, final String authType) {
		return;
	}

	@Override
	public X509Certificate[] getAcceptedIssuers() {
		return null;
	}
}
