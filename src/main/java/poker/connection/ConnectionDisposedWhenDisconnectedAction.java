/*
 * Runs on CONNECTION_DISPOSED while DISCONNECTED and moves to DISPOSED. It tells listeners
 * onDisconnect and removes the connection from its manager's map.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionDisposedWhenDisconnectedAction extends NoArgListener {

    final TableConnection owner;

    ConnectionDisposedWhenDisconnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
