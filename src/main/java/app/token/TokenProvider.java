package app.token;

import app.common.SecureString;

/**
 * Requests run asynchronously, and results arrive only through the TokenCallback.
 */
public interface TokenProvider {

    boolean isAvailable();
    void requestToken(String tui, SecureString pin, TokenCallback callback);
}
