/*
 * Handles a lost link from CONNECTED_WITH_DATA: it returns to CONNECTING and calls onError on the
 * listener group.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionLostWhenDataAction extends NoArgListener {

    final TableConnection owner;

    ConnectionLostWhenDataAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.notifyConnecting();
    }
}
