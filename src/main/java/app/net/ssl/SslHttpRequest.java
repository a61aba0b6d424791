package app.net.ssl;

import app.http.HttpRequestMethod;
import app.http.HttpUrlConnection;

import java.io.IOException;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/**
 * This subclass of HttpRequest overrides the underlying URLConnection to use the given SSL socket factory and
 * host name verifier.
 */
public class SslHttpRequest extends HttpUrlConnection {

	public SslHttpRequest(URL url, HttpRequestMethod method, int timeout, SSLSocketFactory socketFactory, HostnameVerifier hostnameVerifier)
			throws IOException {
		// Must run first because the superclass creates the connection configured below.
		super(url, method, timeout);

		// Plain http URLs give a connection that is not HttpsURLConnection, and it keeps its
		// default settings.
		if (getConnection() instanceof HttpsURLConnection) {
			final HttpsURLConnection c = (HttpsURLConnection)getConnection();
			c.setSSLSocketFactory(socketFactory);
			c.setHostnameVerifier(hostnameVerifier);
		}
	}
}
