/*
 * Session state used while a transport connection is being opened, before any authentication.
 * Login, reconnect and server connect replies are not expected in this state, so they are only
 * logged as warnings, and both status checks report false. Once the transport connects, the
 * context moves to an AuthenticatingState and the connect message built from the context's
 * protocols is sent. A disconnect or a failed connection moves the context to DisconnectedState
 * and warns the listener with CONNECTION_ERROR.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import com.melvanix.gfp.client.StreamHandler;
import java.util.Collection;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

final class ConnectingCallbacks implements ClientSession {
    private final Logger2 log = LoggerFactory.getLogger(ConnectingCallbacks.class);

    private final ConnectionCallbacks context;
    private final TokenRequestBuilder connectBuilder;
    private final GfpClientListener listener;
    private final ConnectResponseHandler reconnectHandler;

    ConnectingCallbacks(ConnectionCallbacks context, TokenRequestBuilder connectBuilder, GfpClientListener listener, ConnectResponseHandler reconnectHandler) {
        this.context = context;
        this.connectBuilder = connectBuilder;
        this.listener = listener;
        this.reconnectHandler = reconnectHandler;
    }

    public void login(String huginKey, int protocolVersion, Map params, GfpClientListener clientListener) {
        log.warn("Unexpected login call when in state reconnecting");
    }

    public void loginWithCredentials(String username, String password, String realm, int version, Map params, GfpClientListener clientListener) {
        log.warn("Unexpected login call when in state reconnecting");
    }

    public void reconnect(String huginKey, int protocolVersion, Map params, GfpClientListener clientListener) {
        log.warn("Unexpected reconnect call when in state reconnecting");
    }

    public void onConnect(int playerId, String nick, long timestamp, Map params) {
        log.warn("Unexpected connect ok in when state reconnecting");
    }

    public void onConnectFailed(ErrorCode errorCode) {
        log.warn("Unexpected connect failed in when state reconnecting, reason: " + errorCode);
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public void onConnected() {
        // The delegate is switched before the connect bytes are sent, so any reply to them is
        // handled by the new state and not by this object.
        context.setDelegate(new AuthenticatingState(listener, reconnectHandler));

        if (log.isDebugEnabled()) {
            log.debug("Connection established, sending gfp connect message");
        }

        byte[] connect = connectBuilder.build(context.getProtocols());
        context.sendBytes(connect);
    }

    public void onDisconnect(ErrorCode error) {
        context.setDelegate(new DisconnectedState(context));

        if (log.isDebugEnabled()) {
            log.debug("Connection closed. " + error);
        }

        // Each registered stream handler is ended before the listener hears of the error.
        // getServices is cast to StreamHandler elements, so an element of any other type throws
        // ClassCastException here.
        for (StreamHandler handler : (Collection<StreamHandler>) context.getServices()) {
            handler.onEnd();
        }

        listener.onWarning(ErrorCode.CONNECTION_ERROR);
    }

    /**
     * Unlike onDisconnect, this path ends no stream handlers.
     */
    public void onConnectionFailed() {
        context.setDelegate(new DisconnectedState(context));

        if (log.isDebugEnabled()) {
            log.debug("Connection failed.");
        }

        listener.onWarning(ErrorCode.CONNECTION_ERROR);
    }

    /**
     * Pongs go straight to the listener even before authentication.
     */
    public void onPong(long timestamp) {
        listener.onPong(timestamp);
    }
}
