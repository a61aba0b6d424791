/*
 * Gives CONNECTION_RETRYLIMITREACHED a registered transition in DISCONNECTED; running it does
 * nothing and touches no listener.
 */
package poker.connection;

import statemachine.NoArgListener;

class RetryLimitIgnoredAction extends NoArgListener {

    final TableConnection owner;

    RetryLimitIgnoredAction(TableConnection owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        // ignored
    }
}
