/*
 * Runs on a CONNECT_REQUEST after table data has arrived. The joining listener gets onConnect and
 * then onMessage, the two calls the group already received.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectRequestWhenDataAction extends NoArgListener {

    final TableConnection owner;

    ConnectRequestWhenDataAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyConnectRequest();
        this.owner.notifyReconnectRequest();
    }
}
