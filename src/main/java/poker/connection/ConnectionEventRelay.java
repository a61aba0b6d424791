package poker.connection;

import app.job.SessionId;
import connection2.ConnectionEvents;
import connection2.ResultListener;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Fallback of a table's listener group: while no view listens to the table, its data is announced
 * to the manager's result listeners. The other events concern only attached views.
 */
class ConnectionEventRelay implements ConnectionEvents {
    private final ConnectionManager manager;
    private final SessionId table;

    ConnectionEventRelay(ConnectionManager manager, SessionId table) {
        this.manager = manager;
        this.table = table;
    }

    public void onMessage() {
        for (Iterator i = new ArrayList(manager.listeners).iterator(); i.hasNext();) {
            ((ResultListener) i.next()).onResult(table);
        }
    }

    public void onConnect() {
    }

    public void onDisconnect() {
    }

    public void onError() {
    }

    public void onTimeout() {
    }
}
