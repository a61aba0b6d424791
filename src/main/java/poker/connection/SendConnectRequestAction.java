/*
 * Starts a connection from DISCONNECTED on CONNECT_REQUEST by sending a LongMessage that carries
 * the table's numeric id.
 */
package poker.connection;

import statemachine.NoArgListener;

class SendConnectRequestAction extends NoArgListener {

    final TableConnection owner;

    SendConnectRequestAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.sendConnectRequest();
    }
}
