/*
 * Runs on a CONNECT_REQUEST in the CONNECTED state and gives onConnect only to the listener
 * joining through connectWith, not the whole group.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectRequestWhenConnectedAction extends NoArgListener {

    final TableConnection owner;

    ConnectRequestWhenConnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyConnectRequest();
    }
}
