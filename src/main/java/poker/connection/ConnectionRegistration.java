/*
 * Binds one ConnectionEvents observer to a table connection: it joins on construction, asks for a
 * reconnect on onOpen and leaves on onClose.
 */
package poker.connection;

import connection2.ConnectionEvents;
import connection2.ConnectionListener;

class ConnectionRegistration implements ConnectionListener {

    private final TableConnection connection;
    private final ConnectionEvents listener;

    ConnectionRegistration(TableConnection connection, ConnectionEvents listener) {
        this.connection = connection;
        this.listener = listener;
        // The listener is added before the connect request, so later group-wide callbacks such as
        // onConnect on establishment reach it.
        this.connection.addListener(this.listener);
        this.connection.connectWith(this.listener);
    }

    @Override
    public void onOpen() {
        connection.reconnect();
    }

    @Override
    public void onClose() {
        connection.removeListener(listener);
        connection.onIdle();
    }
}
