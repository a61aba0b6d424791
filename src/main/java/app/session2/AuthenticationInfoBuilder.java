/*
 * Collects login data from client settings and a device output provider, lets callers replace the
 * credentials and token, and turns them into an AuthenticationInfo whose description is logged at
 * debug level.
 */
package app.session2;

import app.client2.ClientSettings;
import app.logging.Log;
import config.OutputProvider;
import security.SecureString;

public class AuthenticationInfoBuilder {
    private String username;
    private SecureString password;
    private String token;
    private String hwFingerprint;
    private int operatorId;
    private final String clientIdentifier;

    public AuthenticationInfoBuilder(OutputProvider deviceSecurity, ClientSettings clientSettings) {

        // Runs the private constructor first, so the client code is fixed and the password starts
        // as a fresh SecureString until setCredentials replaces it.
        this(clientSettings.getClientCode());

        this.username = clientSettings.getLoginUser();
        this.token = clientSettings.getLoginToken();
        this.hwFingerprint = deviceSecurity.getOutput();
        this.operatorId = clientSettings.getOperatorId();
    }

    private AuthenticationInfoBuilder(String clientIdentifier) {
        this.clientIdentifier = clientIdentifier;
        this.password = new SecureString();
    }

    public AuthenticationInfo build() {
        return createAuthenticationInfo(
                username,
                password,
                hwFingerprint,
                operatorId,
                nullIfEmpty(token));
    }

    /**
     * Returns null only for a zero-length string: null stays null and "abc" stays "abc". Turning a
     * zero-length stored token into null keeps isAuthenticated false for it.
     */
    private String nullIfEmpty(String s) {
        return (s == null || s.length() > 0)
                ? s : null;
    }

    public void setCredentials(String username, SecureString password) {
        this.username = username;
        this.password = password;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private AuthenticationInfo createAuthenticationInfo(String username, SecureString password, String fingerprint, int operatorId, String token) {
        AuthenticationInfo res = new AuthenticationInfo(username, password, fingerprint, operatorId, token, clientIdentifier);
        Log.getInstance().debug((Object) this, "Building authentication info: " + res.describe());
        return res;
    }
}
