/*
 * Even while DISCONNECTED, losing the last listener sends a disconnect message and moves the
 * connection to DISCONNECTING.
 */
package poker.connection;

import statemachine.NoArgListener;

class DisconnectWhenDisconnectedAction extends NoArgListener {

    final TableConnection owner;

    DisconnectWhenDisconnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        owner.sendDisconnectRequest();
    }
}
