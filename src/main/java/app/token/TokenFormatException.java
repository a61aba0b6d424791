/*
 * Checked exception raised when a token response lacks the expected prefix.
 */
package app.token;

public class TokenFormatException extends Exception {

    public TokenFormatException(String msg) {
        super(msg);
    }
}
