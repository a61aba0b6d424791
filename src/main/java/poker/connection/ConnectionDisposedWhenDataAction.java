/*
 * Runs on CONNECTION_DISPOSED in CONNECTED_WITH_DATA. It notifies listeners with onDisconnect and
 * removes the connection from the manager's map.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionDisposedWhenDataAction extends NoArgListener {

    final TableConnection owner;

    ConnectionDisposedWhenDataAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
