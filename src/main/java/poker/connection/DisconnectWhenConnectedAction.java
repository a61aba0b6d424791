/*
 * Runs when the last listener leaves a CONNECTED table. It moves to DISCONNECTING and sends a
 * LongOnlyMessage disconnect addressed to the table.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisconnectWhenConnectedAction extends NoArgListener {

    final TableConnection owner;

    DisconnectWhenConnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendDisconnectRequest();
    }
}
