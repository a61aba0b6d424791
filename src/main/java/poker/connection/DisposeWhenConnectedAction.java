/*
 * On a DISPOSE_REQUEST while CONNECTED, the disconnect message is sent first. Then listeners get
 * onDisconnect and the connection is unregistered from the manager.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisposeWhenConnectedAction extends NoArgListener {

    final TableConnection owner;

    DisposeWhenConnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.sendDisconnectRequest();
        owner.disposeConnection();
    }
}
