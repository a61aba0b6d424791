/*
 * Disposes during CONNECTING. A disconnect message is sent for the pending connection, then
 * listeners are told and the manager entry is removed.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisposeWhileConnectingAction extends NoArgListener {

    final TableConnection owner;

    DisposeWhileConnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendDisconnectRequest();
        owner.disposeConnection();
    }
}
