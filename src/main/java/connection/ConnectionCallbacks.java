package connection;

import app.connection.EventDispatcher2;
import com.melvanix.gfp.client.ErrorCode;
import java.io.IOException;

/**
 * Implementation of the {@link ConnectionListener} interface providing callbacks from a {@link Connection} object.
 */
class ConnectionCallbacks implements ConnectionListener {
    /**
     * Each Connection gets its own instance. The key stays fixed and serves both as the manager's
     * map key and in every client callback.
     */
    final Object key;
    final EventDispatcher2 listener;
    final ConnectionManager manager;

    /**
     * Creates the callbacks for a {@link Connection} in responsibility of a {@link ConnectionManager}.
     * The connection will be monitored from the given connectionmanager with given key and will deliver
     * events and notification to the given eventdispatcher.
     *
     * @param manager the connectionmanager associated with the connection.
     * @param key the key for the connection.
     * @param listener the dispatcher to which events has to be delivered.
     */
    ConnectionCallbacks(ConnectionManager manager, Object key, EventDispatcher2 listener) {
        this.manager = manager;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Connected event callback from the associated {@link Connection}, the connection having the notifier will be
     * registered as active in the associated manager. Callbacks to client will be done via the provided
     * {@link EventDispatcher2}.
     *
     * @param connection the connection providing the notification
     */
    public void onConnected(Connection connection) {
        // The connection is registered before the client is told, so the client can send or
        // disconnect with this key inside the callback.
        synchronized (manager.connections) {
            manager.connections.put(key, connection);
        }
        listener.dispatchConnected(key);
    }

    /**
     * Internal callback for a failed connect notification. Callbacks to client will be done via the
     * provided {@link EventDispatcher2}.
     *
     * @param e the exception causing the connection failure.
     */
    public void onConnectFailed(IOException e) {
        // A failed connect was never registered, so the map is left unchanged.
        manager.log.error("Connection failed!", e);
        listener.dispatchFailed(key, e);
    }

    /**
     * Internal notification about a connection being lost. Callbacks to client will be done via the
     * provided {@link EventDispatcher2}.
     */
    public void onConnectionLost() {
        // The key is removed while holding the lock, but the client is notified after the lock is
        // released, so its handler never runs holding the map lock.
        synchronized (manager.connections) {
            manager.log.debug("Connection lost!");
            manager.connections.remove(key);
        }
        listener.dispatchConnectionError(key);
    }

    /**
     * Closing connection notification for given connection. Internal callbacks includes deregistering the connection
     * from the manager. Callbacks to client will be done via the provided {@link EventDispatcher2}.
     *
     * @param reason the error code describing the reason for the close.
     */
    public void onConnectionClosed(ErrorCode reason) {
        synchronized (manager.connections) {
            manager.log.debug("Connection closed!");
            manager.connections.remove(this.key);
        }
        listener.dispatchStatus(key, reason);
    }

    /**
     * Data event callback for incoming data from connection. Callbacks to client will be done via the provided
     * {@link EventDispatcher2}.
     *
     * @param bytes the data in GFP format.
     */
    public void onData(byte[] bytes) {
        listener.dispatchData(key, bytes);
    }
}
