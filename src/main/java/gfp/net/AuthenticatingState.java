/*
 * Session behaviour after the connect request has been sent and before the server answers. Replies
 * and a close are passed to the ConnectResponseHandler, which decides the next state. Repeated
 * login or reconnect calls and stray notifications are only logged. Pongs go directly to the
 * listener.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class AuthenticatingState implements ClientSession {
    private final Logger2 log = LoggerFactory.getLogger(AuthenticatingState.class);
    private final GfpClientListener listener;
    private final ConnectResponseHandler connectHandler;

    AuthenticatingState(GfpClientListener listener, ConnectResponseHandler connectHandler) {
        this.listener = listener;
        this.connectHandler = connectHandler;
    }

    public boolean isConnected() {
        return false;
    }

    /**
     * Ready but not connected: the request is out and its reply is pending.
     */
    public boolean isReady() {
        return true;
    }

    public void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener handler) {
        log.warn("Trying to authenticate in state authenticating");
    }

    public void login(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Trying to authenticate in state authenticating");
    }

    public void reconnect(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Trying to reconnect in state authenticating");
    }

    /**
     * This class never changes the delegate itself; the handler picks the next state.
     */
    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        connectHandler.onConnect(playerId, nick, timestamp, params);
    }

    public void onConnectFailed(ErrorCode status) {
        connectHandler.onConnectFailed(status);
    }


    public void onConnected() {
        log.warn("Unexpected connect notification in state authenticating");
    }

    /**
     * A close while waiting for the reply is reported as a closed connect attempt, not as a
     * disconnect.
     */
    public void onDisconnect(ErrorCode reason) {
        connectHandler.onConnectionClosed(reason);
    }

    public void onConnectionFailed() {
        log.warn("Unexpected connection failed notification in state authenticating");
    }

	public void onPong(long ticks) {
        listener.onPong(ticks);
	}
}
