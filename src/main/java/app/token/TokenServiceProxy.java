/*
 * Sends token requests to a remote service over HTTP. create chooses this proxy when the
 * configuration is enabled and FallbackTokenProvider otherwise. The proxy parses the service URL
 * once at construction and shares it, the HTTP factory and the logger with the TokenRequestTask it
 * queues per request; that task calls buildAuthRequest for the body and answers the caller's
 * callback.
 */
package app.token;

import app.logging.Log;

import app.net.ssl.HttpRequestFactory;

import app.http.UrlBuilder;

import security.SecureString;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class TokenServiceProxy implements TokenProvider {

    /**
     * Static and package-visible so TokenRequestTask logs through the proxy.
     */
    static final Log LOG = Log.getInstance();

    private final Executor executor;
    private final TokenServiceConfig config;
    /**
     * Package-visible because TokenRequestTask reads this field and tokenUrl directly.
     */
    final HttpRequestFactory httpClient;
    final URL tokenUrl;

    public TokenServiceProxy(Executor executor, TokenServiceConfig config) {
        // The doNotValidateCerts flag decides how the default HttpRequestFactory is built.
        this(executor, config, new HttpRequestFactory(config.doNotValidateCerts()));
    }

    public TokenServiceProxy(Executor executor, TokenServiceConfig config, HttpRequestFactory httpClient) {
        this.executor = executor;
        this.config = config;
        this.httpClient = httpClient;

        try {
            // Parsing here makes a malformed URL fail construction with a RuntimeException naming
            // the URL, not the first request.
            tokenUrl = new URL(config.getUrl());
        } catch (MalformedURLException e) {
            throw new RuntimeException("Token Service URL '" + config.getUrl() + "' is malformed");
        }
    }

    public static TokenProvider create(
            ScheduledExecutorService executor,
            TokenServiceConfigImpl config) {

        // A disabled configuration never reaches the constructor, so its URL is neither resolved
        // nor parsed.
        if (config.isEnabled()) {
            return new TokenServiceProxy(executor, config);
        } else {
            return new FallbackTokenProvider(executor);
        }
    }

    @Override
    public boolean isAvailable() {
        // Read from the config on each call, not stored at construction.
        return config.isEnabled();
    }

    @Override
    public void requestToken(String tui, SecureString pin, TokenCallback callback) {
        executor.execute(new TokenRequestTask(this, tui, pin, callback));
    }

    /**
     * Builds the request body with parameters function=authenticate, version=1, user, password and
     * clientCode, in that order, encoded by UrlBuilder.
     */
    String buildAuthRequest(String tui, SecureString pin) {
        UrlBuilder builder = new UrlBuilder();
        builder.addParam("function", "authenticate");
        builder.addParam("version", "1");
        builder.addParam("user", tui);
        // The pin's characters are turned into a String here so UrlBuilder can encode them.
        builder.addParam("password", new String(pin.toCharArray()));
        builder.addParam("clientCode", config.getClientCode());

        return builder.encodeParams();
    }
}
