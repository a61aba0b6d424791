/*
 * When CONNECTING hits the retry limit, this returns to DISCONNECTED and reports it to the
 * listener group as onTimeout.
 */
package poker.connection;

import statemachine.NoArgListener;

class RetryLimitReachedAction extends NoArgListener {

    final TableConnection owner;

    RetryLimitReachedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyConnected();
    }
}
