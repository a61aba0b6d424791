/*
 * Session state while the socket is being opened, before any request is sent. When the socket
 * connects, the session moves to AuthenticatingState and sends the request built by the
 * TokenRequestBuilder. The ConnectResponseHandler is passed along to handle the reply. A close or
 * a failed open returns the session to DisconnectedState and reports an error. Login, reconnect
 * and connect replies arriving in this state are only logged.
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

/**
 * State while the socket opens: neither connected nor ready.
 */
final class ConnectingState implements ClientSession {
    private final Logger2 log = LoggerFactory.getLogger(ConnectingState.class);
    private final ConnectionCallbacks session;
    private final TokenRequestBuilder tokenRequestBuilder;
    private final GfpClientListener listener;
    private final ConnectResponseHandler connectHandler;

    ConnectingState(ConnectionCallbacks session, TokenRequestBuilder tokenRequestBuilder,
                    GfpClientListener listener, ConnectResponseHandler connectHandler) {
        this.session = session;
        this.tokenRequestBuilder = tokenRequestBuilder;
        this.listener = listener;
        this.connectHandler = connectHandler;
    }


    /**
     * Ignored with a warning; a second login cannot start while a socket is opening.
     */
    public void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener handler) {
        log.warn("Unexpected login call when in state connecting");
    }

    public void login(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Unexpected login call when in state connecting");
    }

    public void reconnect(String huginKey, int protocolVersion, Map params, GfpClientListener handler) {
        log.warn("Unexpected reconnect call when in state connecting");
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        log.warn("Unexpected connect ok in when state connecting");
    }

    public void onConnectFailed(ErrorCode status) {
        log.warn("Unexpected connect failed in when state connecting, reason: " + status);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isReady() {
        return false;
    }


    public void onConnected() {
        // The delegate changes before sending, so a fast reply reaches
        // AuthenticatingState.onConnect instead of being logged as unexpected here.
        session.setDelegate(new AuthenticatingState(listener, connectHandler));
        if (log.isDebugEnabled()) {
            log.debug("Connection established, sending gfp connect message");
        }
        // The request bytes depend on the protocols registered with the session at this moment.
        byte[] request = tokenRequestBuilder.build(session.getProtocols());
        session.sendBytes(request);
    }

    public void onDisconnect(ErrorCode reason) {
        session.setDelegate(new DisconnectedState(session));
        if (log.isDebugEnabled()) {
            log.debug("Connection closed. " + reason);
        }
        
        // Open streams are ended, and the listener then gets onError, where AuthenticatedState
        // reports onFatal.
        Collection streamHandlers=session.getServices();
        for (Iterator iterator = streamHandlers.iterator(); iterator.hasNext();) {
            StreamHandler streamHandler = (StreamHandler) iterator.next();
            streamHandler.onEnd();
        }

        listener.onError(reason);
    }

    public void onConnectionFailed() {
        session.setDelegate(new DisconnectedState(session));
        if (log.isDebugEnabled()) {
            log.debug("Connection failed.");
        }
        // A failed open carries no code of its own, so CONNECTION_ERROR is reported.
        listener.onError(ErrorCode.CONNECTION_ERROR);
    }

	public void onPong(long ticks) {
        listener.onPong(ticks);
	}
}
