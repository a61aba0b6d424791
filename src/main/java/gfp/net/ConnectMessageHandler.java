/*
 * Turns the server's answer to a connect request into a state change and listener callbacks. A
 * reply carrying an auth_token makes the session authenticated and starts pinging. A reply without
 * one, or a failure reply, returns the session to DisconnectedState, reports an error and asks the
 * session to disconnect. Each path sets the new delegate before the listener is called.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

class ConnectMessageHandler implements ConnectResponseHandler {
    private final Logger2 log = LoggerFactory.getLogger(ConnectMessageHandler.class);
    private final ConnectionCallbacks session;
    private final GfpClientListener listener;

    ConnectMessageHandler(ConnectionCallbacks session, GfpClientListener listener) {
        this.session = session;
        this.listener = listener;
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        if (log.isDebugEnabled()) {
            log.debug("Handling connect message.");
        }

        // params must be non-null and any auth_token value must be a String, or this line throws.
        String token = (String) params.get("auth_token");

        if (token != null) {
            if (log.isDebugEnabled()) {
                log.debug("Connect message with token received.");
            }
            // The state becomes authenticated before the listener runs, and pinging starts only
            // after onConnected returns.
            session.setDelegate(new AuthenticatedState(session, listener));
            listener.onConnected(token, playerId, nick, timestamp, params);

            session.schedulePing();
        } else {
            log.error("No token received in connect message as expected. Notifying listener and disconnecting");
            session.setDelegate(new DisconnectedState(session));
            listener.onError(ErrorCode.INVALID_CREDENTIALS);
            // INVALID_CREDENTIALS is reported to the listener and also used as the disconnect
            // reason.
            session.notifyDisconnected(ErrorCode.INVALID_CREDENTIALS);
        }
    }

    public void onConnectFailed(ErrorCode status) {
        session.setDelegate(new DisconnectedState(session));
        if (log.isDebugEnabled()) {
            log.debug("Connect with token failed: " + status);
        }
        listener.onError(status);
        session.notifyDisconnected(status);
    }

    public void onConnectionClosed(ErrorCode reason) {
        session.setDelegate(new DisconnectedState(session));
        if (log.isDebugEnabled()) {
            log.debug("Connection closed when connecting with token: " + reason);
        }
        // Unlike the two other failure paths, no notifyDisconnected is sent here.
        listener.onError(reason);
    }
}
