/*
 * State-machine callback for a view added while the session is DISCONNECTED or CONNECTED. It only
 * registers the view, carried as the event payload, with the session broadcaster; run does
 * nothing.
 */
package app.pool;

import app.visitor.PoolView;
import statemachine.NoArgListener;

class ConnectedHandler extends NoArgListener {
    final PoolSessionImpl session;

    ConnectedHandler(final PoolSessionImpl session) {
        super();
        this.session = session;
    }

    @Override
    public void run() {
    }

    @Override
    public void accept(Object payload) {
        PoolEventMessage message;
        message = (PoolEventMessage) payload;
        session.broadcaster.addListener((PoolView) message.getPayload());
    }
}
