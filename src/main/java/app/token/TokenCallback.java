/*
 * Receives a token request's result: onToken with the parsed token, otherwise onFailure.
 */
package app.token;

public interface TokenCallback {
    void onToken(String token);
    void onFailure();
}
