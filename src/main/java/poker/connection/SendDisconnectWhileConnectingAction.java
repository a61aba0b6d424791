/*
 * When the last listener leaves during CONNECTING, this sends the table's disconnect message and
 * moves to DISCONNECTING without notifying anyone.
 */
package poker.connection;

import statemachine.NoArgListener;

class SendDisconnectWhileConnectingAction extends NoArgListener {

    final TableConnection owner;

    SendDisconnectWhileConnectingAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.sendDisconnectRequest();
    }
}
