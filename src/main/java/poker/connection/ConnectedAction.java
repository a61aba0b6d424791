/*
 * Runs when CONNECTING receives CONNECTION_ESTABLISHED. Every group listener, or the fallback if
 * there are none, gets onConnect through notifyRetryLimit.
 */
package poker.connection;

import statemachine.NoArgListener;

class ConnectedAction extends NoArgListener {

    final TableConnection owner;

    ConnectedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.notifyRetryLimit();
    }
}
