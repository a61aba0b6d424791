/*
 * Opener given the name "handshake" for the handshake-failure page; whatever address it is asked
 * to open is ignored, and it restarts the handshake on the session view and always reports
 * success.
 */
package app.lobby7;

import app.address.Address;
import app.lobby4.LobbyView;
import app.browser.SchemeOpener;

class HandshakeTask extends SchemeOpener
{
    final LobbyView session;
    final LobbyController lobby;
    
    HandshakeTask(final LobbyController lobby, final String s, final LobbyView session) {
        super(s);
        this.lobby = lobby;
        this.session = session;
    }
    
    @Override
    protected boolean doOpen(final Address address) {
        this.session.startHandshake();
        return true;
    }
}
