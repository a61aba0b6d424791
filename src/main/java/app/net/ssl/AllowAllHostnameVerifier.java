package app.net.ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * This is a HostnameVerifier that checks host names with the platform's default HostnameVerifier.
 */
public class AllowAllHostnameVerifier implements HostnameVerifier {

	public AllowAllHostnameVerifier() {}

	@Override
	public boolean verify(String s, SSLSession sslSession) {
		// Looks up the platform default on every call, so later changes to that default apply
		// here.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
	}
}
