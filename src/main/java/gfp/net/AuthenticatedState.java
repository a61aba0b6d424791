/*
 * Session behaviour once the server has accepted the connect request and returned a token. Login
 * and reconnect requests are refused with a warning, and stray connect notifications are only
 * logged. A disconnect moves the session back to DisconnectedState and tears down its mappings,
 * ping and streams before the listener is told. Pongs pass straight to the listener.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import com.melvanix.gfp.client.StreamHandler;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class AuthenticatedState implements ClientSession {
    private final Logger2 log = LoggerFactory.getLogger(AuthenticatedState.class);
    private final ConnectionCallbacks session;
    private final GfpClientListener listener;

    AuthenticatedState(ConnectionCallbacks session, GfpClientListener listener) {
        this.session = session;
        this.listener = listener;
    }

    /**
     * Both connected and ready, whereas AuthenticatingState is ready but not connected.
     */
    public boolean isConnected() {
        return true;
    }

    public boolean isReady() {
        return true;
    }

    /**
     * Only a warning is logged; a new login is handled only after onDisconnect has switched the
     * session to DisconnectedState.
     */
    public void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener handler) {
        log.warn("Trying to authenticate when in state authenticated");
    }

    public void login(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Trying to authenticate when in state authenticated");
    }

    public void reconnect(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Trying to reconnect when in state authenticated");
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        log.warn("Unexpected connect ok notification in state authenticated");
    }

    public void onConnectFailed(ErrorCode status) {
        log.warn("Unexpected connect notification in state authenticated");
    }

    public void onConnected() {
        log.warn("Unexpected connect notification in state authenticated");
    }

    public void onDisconnect(ErrorCode reason) {
        // The delegate switches first, so anything triggered by the cleanup or by onFatal reaches
        // DisconnectedState.
        session.setDelegate(new DisconnectedState(session));
        if (log.isDebugEnabled()) {
            log.debug("Connection closed. " + reason);
        }
        
        session.clearMappings();
        session.cancelPing();
        
        Collection streamHandlers=session.getServices();
        for (Iterator iterator = streamHandlers.iterator(); iterator.hasNext();) {
            StreamHandler streamHandler = (StreamHandler) iterator.next();
            // Every stream handler is ended before the listener receives the fatal reason.
            streamHandler.onEnd();
        }
      
        listener.onFatal(reason);
    }

    public void onConnectionFailed() {
        log.warn("Unexpected connection failed notification in state authenticated");
    }

	/**
	 * Pongs answer the pings that ConnectMessageHandler schedules after a successful connect.
	 */
	public void onPong(long ticks) {
		listener.onPong(ticks);	
	}
}
