/*
 * Runs on CONNECTION_DISPOSED while DISCONNECTING. It sends no message, gives listeners
 * onDisconnect and drops the manager's entry for the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionDisposedWhenDisconnectingAction extends NoArgListener {

    final TableConnection owner;

    ConnectionDisposedWhenDisconnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
