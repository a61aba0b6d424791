/*
 * Extracts the token from a response body of the form "token=<value>".
 */
package app.token;

public class TokenResponseParser {

    public static String parseToken(String body) throws TokenFormatException {
        String tokenFormatPrefix = "token=";
        // The prefix match is case-sensitive; "token= abc\n" yields "abc" after trim, and a null
        // body throws NullPointerException.
        if (body.startsWith(tokenFormatPrefix)) {
            return body.substring(tokenFormatPrefix.length()).trim();
        } else {
            throw new TokenFormatException("Failed to parse token response from operator: unexpected format.");
        }
    }
}
