/*
 * Moves the token reply onto the Swing event thread: a token continues the login with a handshake,
 * and a failure closes all tables and reports the connection failure.
 */
package lobby2;

import app.token.TokenCallback;

import javax.swing.SwingUtilities;

 class LoginCallback implements TokenCallback {
    final LobbyActionsImpl owner;

    LoginCallback(LobbyActionsImpl owner) {
        this.owner = owner;        
    }

    @Override
    public void onToken(String token) {
        SwingUtilities.invokeLater(new LoginTokenTask(this, token));
    }

    @Override
    public void onFailure() {
        SwingUtilities.invokeLater(new ConnectionFailedTask(this));
    }        
}
