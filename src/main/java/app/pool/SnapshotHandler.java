/*
 * Runs on a table snapshot. It builds TableSettings from the snapshot and stores a
 * SessionViewAdapter over them in the session. Then, through the broadcaster proxy, it gives every
 * registered view the outgoing sink, the settings, a start call and finally the snapshot itself.
 */
package app.pool;

import app.visitor.PoolView;
import poker.model.TableConfigMessage;
import poker.session.TableSettings;
import statemachine.NoArgListener;

class SnapshotHandler extends NoArgListener {
    final PoolSessionImpl session;

    SnapshotHandler(final PoolSessionImpl session) {
        super();
        this.session = session;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object payload) {
        PoolEventMessage message;
        TableConfigMessage payloadMessage;
        message = (PoolEventMessage) payload;
        payloadMessage = (TableConfigMessage) message.getPayload();
        TableSettings settings;
        settings = StateFactory.createState(
                session.poolId, payloadMessage.getConfig(), payloadMessage.getPlayers());
        // Assigned first, because onData starts routing and ViewAddedHandler reads the settings
        // once this field is set.
        session.viewAdapter = new SessionViewAdapter(settings);
        ((PoolView) session.broadcaster.getProxy()).setListener(session.outgoing);
        ((PoolView) session.broadcaster.getProxy()).setSettings(settings);
        ((PoolView) session.broadcaster.getProxy()).onStart();
        ((PoolView) session.broadcaster.getProxy()).visit(payloadMessage);
    }
}
