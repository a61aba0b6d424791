/*
 * Keeps one TableConnection per SessionId and creates it on first use. Registrations and
 * Connection lookups are both served from the same map: connect and getConnection go through
 * getOrCreateConnection, so asking for an unknown table creates a connection in the DISCONNECTED
 * state. A disposed connection removes itself through removeConnection, and the next request for
 * that table then builds a fresh one. Result listeners are kept separately in a plain list.
 */
package poker.connection;

import app.job.SessionId;
import connection2.ConnectionEvents;
import connection2.ConnectionListener;
import connection2.ResultListener;
import messaging.MessageBus;
import util.Checks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConnectionManager implements connection2.ConnectionManager, ConnectionProvider {

    /**
     * Keyed by SessionId, so lookups rely on its equals and hashCode; the values are
     * TableConnection instances.
     */
    private final Map connections;
    private final MessageBus transport;
    final List listeners;

    public ConnectionManager(MessageBus transport) {
        this.transport = transport;
        connections = new HashMap();
        listeners = new ArrayList();
    }

    @Override
    public ConnectionListener connect(SessionId table, ConnectionEvents obs) {
        final TableConnection connection = getOrCreateConnection(table);
        return new ConnectionRegistration(connection, obs);
    }

    void removeConnection(TableConnection connection) {
        connections.remove(connection.getTable());
    }

    @Override
    public void addResultListener(ResultListener listener) {
        Checks.checkState(listeners.add(listener), "Listener already added");
    }

    @Override
    public void removeResultListener(ResultListener listener) {
        // ArrayList.remove returns false for a listener that was never added, which fails the
        // state check.
        Checks.checkState(listeners.remove(listener), "Listener removed twice");
    }

    @Override
    public Connection getConnection(SessionId attachmentId) {
        return getOrCreateConnection(attachmentId);
    }

    private TableConnection getOrCreateConnection(SessionId table) {
        TableConnection result;

        if (connections.containsKey(table)) {
            result = (TableConnection) connections.get(table);
        } else {
            // The relay becomes the group's fallback, so it receives events only while no
            // ConnectionEvents listener is registered.
            final ConnectionEventRelay stateListener = new ConnectionEventRelay(this, table);
            final ListenerGroup group = new ListenerGroup(stateListener);
            result = new TableConnection(this, table, group, transport);
            connections.put(table, result);
        }
        return result;
    }
}
