package app.net.ssl;

import app.http.HttpConnection;
import app.http.HttpRequestMethod;
import app.http.HttpUrlConnection;
import app.logging.Log;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;

/**
 * This is a factory for constructing either a standard HttpRequest, or one that uses its own SSL socket factory and
 * host name verifier.
 */
public class HttpRequestFactory {

	private static final Log log = Log.getInstance();

	private boolean useCustomCertificates;

	/**
	 * Custom certificate handling is off by default.
	 */
	public HttpRequestFactory() {
		this(false);
	}

	public HttpRequestFactory(boolean useCustomCertificates) {
		this.useCustomCertificates = useCustomCertificates;
	}

	/**
	 * This will create a HttpRequest with the configuration set in the constructor.
	 *
	 * @param url the connection URL the request is for
	 * @param method the HTTP method
	 */
	public HttpConnection createRequest(URL url, HttpRequestMethod method) throws IOException, KeyManagementException, NoSuchAlgorithmException {
		// Uses a timeout of 30000 when the caller passes none.
		return createRequest(url, method, 30000, useCustomCertificates);
	}

	/**
	 * This will create a HttpRequest with the configuration set in the constructor.
	 *
	 * @param url the connection URL the request is for
	 * @param method the HTTP method
	 * @param timeout the connection timeout
	 */
	public HttpConnection createRequest(URL url, HttpRequestMethod method, int timeout) throws IOException, KeyManagementException, NoSuchAlgorithmException {
		return createRequest(url, method, timeout, useCustomCertificates);
	}

	/**
	 * This will create a HttpRequest with the configuration set in the method arguments.
	 *
	 * @param url the connection URL the request is for
	 * @param method the HTTP method
	 * @param timeout the connection timeout
	 * @param useCustomCertificates whether or not the custom certificate handling is to be used
	 */
	public HttpConnection createRequest(URL url, HttpRequestMethod method, int timeout, boolean useCustomCertificates)
			throws IOException, KeyManagementException, NoSuchAlgorithmException {
		// The argument overrides the flag set in the constructor; each call builds a new socket
		// factory and verifier.
		if (useCustomCertificates) {
			log.debug(this, "Creating an HTTPRequest object with custom certificate handling.");
			final SSLSocketFactory factory = TrustAllSocketFactory.createTrustAllSocketFactory();
			final AllowAllHostnameVerifier hostnameVerifier = new AllowAllHostnameVerifier();
			// Both are installed only when the URL opens an HTTPS connection.
			return new SslHttpRequest(url, method, timeout, factory, hostnameVerifier);
		} else {
			Log.getInstance().debug(this, "Creating an HTTPRequest object with standard certificate handling.");
			return new HttpUrlConnection(url, method, timeout);
		}
	}
}
