/*
 * Runs when a CONNECTED connection is reported disposed. Listeners get onDisconnect, and the
 * manager drops its entry for the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionDisposedWhenConnectedAction extends NoArgListener {

    final TableConnection owner;

    ConnectionDisposedWhenConnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
