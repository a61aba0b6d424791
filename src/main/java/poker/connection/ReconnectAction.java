/*
 * Runs on RECONNECT_REQUEST while DISCONNECTED, moving to CONNECTING and sending a ClosedMessage
 * addressed to the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class ReconnectAction extends NoArgListener {

    final TableConnection owner;

    ReconnectAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendReconnectRequest();
    }
}
