/*
 * Logs in through the client library with the user's name and password, the client id and key, the
 * operator id and the hardware ids, and reports the result to the given listener.
 */
package app.session;

import app.session2.AuthenticationInfo;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.GfpClientListener;

class LoginHandler extends BaseSessionConnector {

    public LoginHandler(GfpClient client) {
        super(client);
    }

    @Override
    public void login(AuthenticationInfo credentials, GfpClientListener listener) {
        // Only the username appears in the debug line; the password is written as asterisks.
        PokerApplication.logger.debug(this, "Logging in with user '" + credentials.getUsername() + "' and password '****'");
        // Builds a new String from the bytes of the stored password, to pass to connectWithToken.
        String password = new String(credentials.getPassword().getBytes());
        client.connectWithToken(credentials.getUsername()
                                , password
                                , credentials.getClientInfo().getClientId()
                                , credentials.getClientInfo().getClientKey()
                                , credentials.getOperatorId()
                                , credentials.getHardwareIdMap(), listener);
    }

}
