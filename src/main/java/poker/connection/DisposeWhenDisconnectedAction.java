/*
 * Disposes a DISCONNECTED connection without sending any message. Listeners get onDisconnect, and
 * the manager forgets the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisposeWhenDisconnectedAction extends NoArgListener {

    final TableConnection owner;

    DisposeWhenDisconnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.disposeConnection();
    }
}
