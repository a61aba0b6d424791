/*
 * Disposes from CONNECTED_WITH_DATA. The disconnect message goes out before disposeConnection
 * tells the listeners and removes the manager entry.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisposeWhenDataAction extends NoArgListener {

    final TableConnection owner;

    DisposeWhenDataAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendDisconnectRequest();
        owner.disposeConnection();
    }
}
