/*
 * Runs when a CONNECTED link is lost, moving back to CONNECTING and reporting the loss to group
 * listeners as onError.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionLostAction extends NoArgListener {

    final TableConnection owner;

    ConnectionLostAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyConnecting();
    }
}
