/*
 * Source of tokens whose requestToken reports results through a TokenCallback instead of
 * returning.
 */
package app.token;

import security.SecureString;

public interface TokenProvider {

    boolean isAvailable();
    void requestToken(String tui, SecureString pin, TokenCallback callback);
}
