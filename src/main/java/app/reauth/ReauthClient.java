/*
 * Sends a reauthentication request to the token service as an HTTP POST and leaves the answer to
 * TokenResponseHandler, which reports to the caller's callback. The request carries the current
 * session token and the password. The token is read again when the response arrives, to check the
 * reply against it.
 */
package app.reauth;

import app.http.HttpRequestMethod;
import app.http.HttpService;
import security.SecureString;
import app.session2.AuthenticationInfoBuilder;
import app.token.TokenServiceConfig;

import java.util.HashMap;
import java.util.Map;

public class ReauthClient implements ReauthService {

    private final AuthenticationInfoBuilder session;
    private final TokenServiceConfig tokenSource;
    private HttpService requestSender;

    public ReauthClient(AuthenticationInfoBuilder session, TokenServiceConfig tokenSource, HttpService requestSender) {
        this.session = session;
        this.tokenSource = tokenSource;
        this.requestSender = requestSender;
    }

    @Override
    public void reAuthenticate(SecureString password, ReauthCallback callback) {
        // The password's chars are turned into a String here so it can go into the request map.
        requestSender.send(HttpRequestMethod.POST, getTokenServiceUrl(), buildRequest(getToken(), new String(password.getChars())), new TokenResponseHandler(this, callback));
    }

    /**
     * Builds the authentication info afresh on each call; package-visible so TokenResponseHandler
     * can compare against it.
     */
    final String getToken() {
        return session.build().getToken();
    }

    private Map buildRequest(String token, String password) {
        Map request = new HashMap();
        request.put("function", "reAuthenticate");
        request.put("version", "1");
        request.put("token", token);
        request.put("password", password);
        return request;
    }

    String getTokenServiceUrl() {
        return tokenSource.getUrl();
    }

}
