/*
 * Runs when the connection is reported disposed during CONNECTING. Listeners get onDisconnect, and
 * the manager forgets this table's connection.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionDisposedWhileConnectingAction extends NoArgListener {

    final TableConnection owner;

    ConnectionDisposedWhileConnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
