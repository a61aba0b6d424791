/*
 * Handles DISPOSE_REQUEST while DISCONNECTING and is registered without a target state. It sends
 * no second disconnect message and only calls disposeConnection.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisposeWhenDisconnectingAction extends NoArgListener {

    final TableConnection owner;

    DisposeWhenDisconnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.disposeConnection();
    }
}
