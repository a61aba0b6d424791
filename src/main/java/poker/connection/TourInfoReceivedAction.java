/*
 * On TOURINFO_RECEIVED in CONNECTED, moves to CONNECTED_WITH_DATA and calls onMessage on group
 * listeners or the fallback.
 */
package poker.connection;

import statemachine.NoArgListener;

class TourInfoReceivedAction extends NoArgListener {

    final TableConnection owner;

    TourInfoReceivedAction(TableConnection owner) {
        super();
        this.owner = owner;
    }
    @Override
    public void run() {
        this.owner.notifyConnectedWithData();
    }
}
