/*
 * Starting state of a session, and the one every close returns to. Only the three login entry
 * points do anything. Each one opens the connection and switches to a connecting state, which
 * holds the request builder and reply handler chosen for that kind of login. Server events
 * arriving here are only logged.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class DisconnectedState implements ClientSession {
    private final Logger2 log = LoggerFactory.getLogger(DisconnectedState.class);
    private final ConnectionCallbacks session;

    public DisconnectedState(ConnectionCallbacks session) {
        this.session = session;
    }

    public void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener listener) {
        // Credential logins encode username and password through TokenRequest; key logins use
        // TokenConnectBuilder. Both get a fresh ConnectMessageHandler bound to the caller's
        // listener.
        connectWith(new TokenRequest(username, password, realm, version, params),
                new ConnectMessageHandler(session, listener), listener);
    }

    public void login(String huginKey, int protocolVersion, Map params, GfpClientListener listener) {
        connectWith(new TokenConnectBuilder(huginKey, protocolVersion, params), new ConnectMessageHandler(session, listener), listener);
    }

    public void reconnect(String huginKey, int protocolVersion, Map params, GfpClientListener listener) {
        // Reconnect pairs SessionConnectBuilder with ConnectingCallbacks and ReconnectCallbacks
        // instead of the ConnectingState and ConnectMessageHandler pair.
        session.connect();
        session.setDelegate(new ConnectingCallbacks(session,
                new SessionConnectBuilder(huginKey, protocolVersion, params), listener, new ReconnectCallbacks(session, listener)));
    }

    private void connectWith(TokenRequestBuilder builder, ConnectResponseHandler handler, GfpClientListener listener) {
        // The connection is started first and the delegate is switched to ConnectingState
        // afterwards.
        session.connect();
        session.setDelegate(new ConnectingState(session, builder, listener, handler));
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onConnectFailed(ErrorCode status) {
        log.warn("Unexpected connect failed in when state disconnected, reason: " + status);
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        log.warn("Unexpected connect ok when in state disconnected");
    }

    public void onConnected() {
        log.warn("Unexpected connected notification when in state disconnected");
    }

    public void onDisconnect(ErrorCode reason) {
        // Unlike the other stray events in this state, a close is logged at debug level rather
        // than as a warning.
        log.debug("Connection closed when in state disconnected, reason: " + reason);
    }

    public void onConnectionFailed() {
        log.warn("Unexpected connection failed when in state disconnected");
    }

	public void onPong(long ticks) {
        log.warn("Unexpected pong message when in state disconnected");
	}
}
