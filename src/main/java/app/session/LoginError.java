/*
 * Login failure categories for the application, with a mapping from the client library's error
 * codes.
 */
package app.session;

import app.util.Preconditions;
import com.melvanix.gfp.client.ErrorCode;

public enum LoginError {
    /**
     * OTHER is the fallback for any client code the mapping does not list.
     */
    OTHER
    , USER_BLOCKED
    , CONNECTION_FAILED
    , ALREADY_CONNECTED
    , AUTHENTICATION_FAILED
    , KICKED
    , MAINTENANCE
    , SELF_EXCLUDED
    , SESSION_HIJACK;

    /**
     * Compares the code against each listed value in turn. AUTHENTICATION_FAILED,
     * INVALID_CREDENTIALS and INVALID_USER all map to AUTHENTICATION_FAILED. CONNECTION_FAILED is
     * never returned by this method.
     */
    public static LoginError fromClientError(ErrorCode error) {
        // Null is rejected by the precondition check before any comparison is made.
        Preconditions.checkNotNull(error);
        if (error.equals(ErrorCode.USER_BLOCKED)) {
            return LoginError.USER_BLOCKED;
        }
        if (error.equals(ErrorCode.ALREADY_CONNECTED)) {
            return LoginError.ALREADY_CONNECTED;
        }
        if (error.equals(ErrorCode.AUTHENTICATION_FAILED)) {
            return LoginError.AUTHENTICATION_FAILED;
        }
        if (error.equals(ErrorCode.INVALID_CREDENTIALS)) {
            return LoginError.AUTHENTICATION_FAILED;
        }
        if (error.equals(ErrorCode.INVALID_USER)) {
            return LoginError.AUTHENTICATION_FAILED;
        }
        if (error.equals(ErrorCode.MAINTENANCE)) {
            return LoginError.MAINTENANCE;
        }
        if (error.equals(ErrorCode.USER_SELF_EXCLUDED)) {
            return LoginError.SELF_EXCLUDED;
        }
        if (error.equals(ErrorCode.SESSION_HIJACKED)) {
            return LoginError.SESSION_HIJACK;
        }
        if (error.equals(ErrorCode.KICKED)) {
            return KICKED;
        }
        return OTHER;
    }
}
