/*
 * Starts a reauthentication with a password; the outcome goes to the given callback.
 */
package app.reauth;

import security.SecureString;

public interface ReauthService {

    void reAuthenticate(SecureString password, ReauthCallback callback);
}
