package app.waitinglist;

import app.session2.Disposable;
import app.tablestate.ObservableTableState;
import messaging.MessageSink;

/**
 * Keeps the lobby's waiting-list state while the waiting-list tabs are shown. When they are
 * hidden the state is cleared, so no old players are shown on the next visit.
 */
public class WaitingListSubscriptionManager implements Disposable {
    private final MessageSink sink;
    private final ObservableTableState state;
    private boolean active;

    public WaitingListSubscriptionManager(MessageSink sink, ObservableTableState state) {
        this.sink = sink;
        this.state = state;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            state.clear();
        }
    }

    /**
     * Shows the current state again while active.
     */
    public void refresh() {
        if (active) {
            state.refresh();
        }
    }

    @Override
    public void dispose() {
        setActive(false);
    }
}
