/*
 * Handles the server's answer to a reconnect attempt. A connect reply that carries an auth_token
 * moves the context to AuthenticatedState, reports the connection with that token and starts
 * pinging. A reply without a token, or a connect failure, moves the context to DisconnectedState,
 * tells the listener and notifies the context that it is disconnected.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class ReconnectCallbacks implements ConnectResponseHandler {
    private final Logger2 log = LoggerFactory.getLogger(ReconnectCallbacks.class);
    private final ConnectionCallbacks context;
    private final GfpClientListener listener;

    ReconnectCallbacks(ConnectionCallbacks context, GfpClientListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        if (log.isDebugEnabled()) {
            log.debug("Handling connect message after reconnect.");
        }

        // Values parsed by ServerMessageParser are all strings, so this cast holds for its
        // messages.
        String token = (String) params.get("auth_token");
        if (token != null) {
            if (log.isDebugEnabled()) {
                log.debug("Connect message with token received.");
            }

            // The state changes before the listener is called, so listener code sees an
            // authenticated session; pinging is scheduled only after the listener returns.
            context.setDelegate(new AuthenticatedState(context, listener));
            listener.onConnected(token, playerId, nick, timestamp, params);
            context.schedulePing();
        } else {
            log.error("No token received in connect message as expected after reconnect. Notifying listener and disconnecting");

            context.setDelegate(new DisconnectedState(context));
            // A reconnect reply without a token is reported as an error with INVALID_CREDENTIALS,
            // not as a warning.
            listener.onError(ErrorCode.INVALID_CREDENTIALS);
            context.notifyDisconnected(ErrorCode.INVALID_CREDENTIALS);
        }
    }

    public void onConnectFailed(ErrorCode errorCode) {
        context.setDelegate(new DisconnectedState(context));

        if (log.isDebugEnabled()) {
            log.debug("Reconnect failed: " + errorCode);
        }

        listener.onWarning(errorCode);
        context.notifyDisconnected(errorCode);
    }

    /**
     * Unlike the two failure paths above, this one does not call notifyDisconnected; only the
     * listener is warned.
     */
    public void onConnectionClosed(ErrorCode error) {
        context.setDelegate(new DisconnectedState(context));

        if (log.isDebugEnabled()) {
            log.debug("Connection closed when reconnecting: " + error);
        }

        listener.onWarning(error);
    }
}
