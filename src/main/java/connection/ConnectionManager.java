package connection;

import app.connection.ConnectionFactory;
import app.connection.EventDispatcher2;
import com.melvanix.gfp.client.ErrorCode;
import java.util.HashMap;
import java.util.Map;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * Connection manager used for creating, using and dropping services for clients. The basic ideas is that a client
 * provides an object as identifier for a service. This identifier is then used in the callbacks to the client along
 * with data from server.
 */
public class ConnectionManager implements ConnectionFactory {
    final Logger2 log = LoggerFactory.getLogger(ConnectionManager.class);

    /**
     * Maps each client key to its open Connection. Entries are added by
     * ConnectionCallbacks.onConnected and removed on loss or close, always while synchronized on
     * this map.
     */
    final Map connections = new HashMap();


    /**
     * Creates a service by opening a connection to a server specified by {@code host} and {@code port}, the
     * notification {@link EventDispatcher2#dispatchConnected(Object)} will be called on given {@link EventDispatcher2}
     * when service is available or successfully opened.
     * <p/>
     * The key given as parameter will be also used in notifications to client via listener.
     *
     * @param listener the listener for messages from service.
     * @param key      the service key used in communication with client.
     * @param host     the host to which the service is connected.
     * @param port     the port to which the service is connected.
     */
    public void connect(EventDispatcher2 listener, Object key, String host, int port) {
        // Nothing is registered here. The connection enters the map only once its socket is open,
        // so until then send or disconnect with this key only logs.
        new Connection(new ConnectionCallbacks(this, key, listener)).connect(host, port);
    }

    /**
     * Close the service given by {@code key} with reason given by {@link ErrorCode}. Notification will be dispatched
     * via the {@link EventDispatcher2#dispatchStatus(Object, ErrorCode)} of the provider {@link EventDispatcher2}. Note
     * that the object sent to callback is the provided as key to {@link #connect(EventDispatcher2, Object, String, int)}
     * <p/>
     * If no such service exists a message is logged.
     *
     * @param key    the key for service to close.
     * @param reason the error code describing reason for closing connection.
     */
    public void disconnect(Object key, ErrorCode reason) {
        // Connection.disconnect reports back through onConnectionClosed, which removes the key
        // from the map.
        Connection connection = findConnection(key);
        if (connection != null) {
            log.debug("Closing connection, reason: " + reason);
            connection.disconnect(reason);
        } else {
            synchronized (connections) {
                log.debug("No connection to close:" + connections);
            }
        }
    }

    /**
     * Send data for given service. The data is given as an array of bytes in acceptable GFP format. The service is
     * determined from the given {@code key}.
     * <p/>
     * If no such service exists in the manager a warning is logged and no action will be performed.
     *
     * @param key  the key representing the service.
     * @param data the data to send.
     */
    public void send(Object key, byte[] data) {
        Connection connection = findConnection(key);
        if (connection != null) {
            connection.send(data);
        } else {
            log.debug("Warning no connection to send message on!");
        }
    }

    /**
     * Uses the same lock that ConnectionCallbacks holds when adding or removing entries.
     */
    private Connection findConnection(Object key) {
        synchronized (connections) {
            return (Connection) connections.get(key);
        }
    }
}
