/*
 * Runs when CONNECTION_ESTABLISHED arrives while DISCONNECTED, going straight to CONNECTED and
 * giving group listeners, or the fallback, onConnect.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectionEstablishedAction extends NoArgListener {

    final TableConnection owner;

    ConnectionEstablishedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyRetryLimit();
    }
}
