/*
 * Handles NO_LISTENERS in CONNECTED_WITH_DATA by entering DISCONNECTING and sending the table's
 * disconnect message through the bus.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisconnectWhenDataAction extends NoArgListener {

    final TableConnection owner;

    DisconnectWhenDataAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendDisconnectRequest();
    }
}
