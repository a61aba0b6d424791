/*
 * Sets up one view added after the snapshot. It repeats for that view alone the steps
 * SnapshotHandler runs on earlier views, except visiting the snapshot.
 */
package app.pool;

import app.visitor.PoolView;
import statemachine.NoArgListener;

class ViewAddedHandler extends NoArgListener {
    final PoolSessionImpl session;

    ViewAddedHandler(final PoolSessionImpl session) {
        super();
        this.session = session;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object payload) {
        PoolView newView;
        newView = (PoolView) ((PoolEventMessage) payload).getPayload();
        session.broadcaster.addListener(newView);
        newView.setListener(session.outgoing);
        // viewAdapter is set here because this handler is registered only for CONNECTED_WITH_DATA,
        // which is entered through SnapshotHandler.
        newView.setSettings(session.viewAdapter.getView());
        newView.onStart();
    }
}
