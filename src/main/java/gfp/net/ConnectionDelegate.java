/*
 * Sits between GfpConnection and its current session state. Every ClientSession call, whether a
 * login request from GfpConnection or a decoded server event, goes to whichever state setDelegate
 * last installed. The ConnectionCallbacks side lets that state reach back into the connection's
 * maps, ping timer and transport. GfpConnection's constructor installs a DisconnectedState built
 * around this same object, so states can replace themselves through setDelegate, which must run
 * before any forwarding method.
 */
package gfp.net;

import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.Collection;
import java.util.Map;

/**
 * Session delegate. Forwards session calls to the current session state
 * and gives that state access to the connection.
 */
class ConnectionDelegate implements ClientSession, ConnectionCallbacks {

    /**
     * Shared with every state; the callback methods below read and change its package-private
     * fields directly.
     */
    final GfpConnection connection;

    public ConnectionDelegate(GfpConnection connection) {
        this.connection = connection;
    }

    // Implementation of ConnectionCallbacks
    private ClientSession delegate;

    /**
     * The new state takes effect on the next forwarded call; neither the old nor the new state is
     * told of the swap.
     */
    public void setDelegate(ClientSession newDelegate) {
        this.delegate = newDelegate;
    }

    public void clearMappings() {
        connection.nodeMappings.clear();
    }

    public void cancelPing() {
        connection.cancelPing();
    }

    /**
     * Returns the live values view of serviceHandlers, so handlers added later through subscribe
     * show up in it.
     */
    public Collection getServices() {
        return connection.serviceHandlers.values();
    }

    public void schedulePing() {
        connection.schedulePing();
    }

    /**
     * Closes this connection with the given reason first, then asks the transport to close all of
     * its connections.
     */
    public void notifyDisconnected(ErrorCode reason) {
        connection.transport.closeConnection(connection, reason);
        connection.transport.closeAll();
    }

    public void sendBytes(byte[] bytes) {
        connection.transport.sendData(connection, bytes);
    }

    /**
     * All protocols registered through addProtocols, one per name.
     */
    public Collection getProtocols() {
        return connection.protocolHandlers.values();
    }

    /**
     * Opens the transport to the host and port taken in GfpConnection's constructor; the outcome
     * comes back later through onConnected or onConnectionFailed.
     */
    public void connect() {
        connection.transport.openConnection(connection,
                                            connection.host,
                                            connection.port);
    }

    // Implementation of ClientSession
    public boolean isConnected() {
        return delegate.isConnected();
    }

    public boolean isReady() {
        return delegate.isReady();
    }

    public void onConnected() {
        delegate.onConnected();
    }

    public void onDisconnect(ErrorCode errorCode) {
        delegate.onDisconnect(errorCode);
    }

    public void onConnectionFailed() {
        delegate.onConnectionFailed();
    }

    public void onConnect(int playerId, String nick, long timestamp,
                               Map params) {
        delegate.onConnect(playerId, nick, timestamp, params);
    }

    /**
     * Receives the round trip GfpConnection.onPong has already computed, not the server's
     * timestamp: a ping stamped at 1000 and answered at 1250 arrives here as 250.
     */
    public void onPong(long roundTripTime) {
        delegate.onPong(roundTripTime);
    }

    public void onConnectFailed(ErrorCode errorCode) {
        delegate.onConnectFailed(errorCode);
    }

    public void login(String huginKey, int protocolVersion,
                               Map connectionData,
                               GfpClientListener clientListener) {
        delegate.login(huginKey, protocolVersion, connectionData,
                                clientListener);
    }

    public void loginWithCredentials(String huginKey, String credentials,
                                   String authToken, int protocolVersion,
                                   Map connectionData,
                                   GfpClientListener clientListener) {
        delegate.loginWithCredentials(huginKey, credentials, authToken,
                                    protocolVersion, connectionData,
                                    clientListener);
    }

    public void reconnect(String huginKey, int protocolVersion,
                                 Map connectionData,
                                 GfpClientListener clientListener) {
        delegate.reconnect(huginKey, protocolVersion, connectionData,
                                  clientListener);
    }
}
