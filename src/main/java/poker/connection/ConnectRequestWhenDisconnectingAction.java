/*
 * Runs on a CONNECT_REQUEST while DISCONNECTING, moving back to CONNECTING and sending a fresh
 * connect message for the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectRequestWhenDisconnectingAction extends NoArgListener {

    final TableConnection owner;

    ConnectRequestWhenDisconnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.sendConnectRequest();
    }
}
