/*
 * Per-pool session that ties one connection to any number of views. Connection callbacks and
 * decoded snapshots become PoolEventMessage events for a state machine. It moves from DISCONNECTED
 * to CONNECTED on connection, to CONNECTED_WITH_DATA on a table snapshot, and back to DISCONNECTED
 * on loss. Views sit in a ProxyBroadcaster whose proxy fans each call out to every registered
 * view. The handler classes read the package-private fields to register views, build settings and
 * set viewAdapter. View actions leave through the OutgoingSink, whose sender is set when the
 * connection is established.
 */
package app.pool;

import app.codec2.TableDecoder;
import app.codec2.UnwrappingDecoder;
import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.listener.ConnectionMessage;
import app.logging.Log;
import app.logging.LoggerAdapter;
import app.visitor.PoolSession;
import app.visitor.PoolView;
import app.wrap.ServerMessageVisitor;
import poker.model.TableConfigMessage;
import poker.visitor.Message2;
import proxy.broadcast.ProxyBroadcaster;
import statemachine.StateMachine;
import statemachine.TransitionLogger;

class PoolSessionImpl implements PoolSession {
    private static final Log log = Log.getInstance();
    /**
     * Shared event instances without a payload, reused for every send; events that carry a view or
     * a snapshot are built per call instead.
     */
    private static final PoolEventMessage connectionEstablished;
    private static final PoolEventMessage stateSnapshotReceived;
    private static final PoolEventMessage connectionLost;
    private static final PoolEventMessage viewAdded;

    static {
        connectionEstablished = new PoolEventMessage(PoolEvent.CONNECTION_ESTABLISHED);
        stateSnapshotReceived = new PoolEventMessage(PoolEvent.STATE_SNAPSHOT_RECEIVED);
        connectionLost = new PoolEventMessage(PoolEvent.CONNECTION_LOST);
        viewAdded = new PoolEventMessage(PoolEvent.VIEW_ADDED);
    }

    final long poolId;
    private final MessageRouter router;
    final ProxyBroadcaster broadcaster;
    final OutgoingSink outgoing;
    private final TableDecoder decoder;
    private final StateMachine stateMachine;
    private TransitionLogger transitionLogger;
    /**
     * Null until SnapshotHandler runs; onData treats a non-null value as the sign that routing may
     * start.
     */
    SessionViewAdapter viewAdapter;

    public PoolSessionImpl(final OutgoingSink outgoing, final long poolId) {
        this(outgoing, poolId, new UnwrappingDecoder());
    }

    public PoolSessionImpl(final OutgoingSink outgoing, final long poolId,
            final TableDecoder decoder) {
        super();
        router = new MessageRouter();
        broadcaster = ProxyBroadcaster.create(PoolView.class);
        transitionLogger = new TransitionLogger(new app.log.bridge.LoggerAdapter(new LoggerAdapter(app.logging.Log.getInstance())), this);
        stateMachine = new StateMachine(PoolState.DISCONNECTED, transitionLogger);
        this.outgoing = outgoing;
        this.poolId = poolId;
        this.decoder = decoder;
        ConnectedHandler connected = new ConnectedHandler(this);
        // A view added in DISCONNECTED or CONNECTED is only registered by ConnectedHandler. It
        // receives settings and onStart only when SnapshotHandler later calls them through the
        // broadcaster proxy.
        stateMachine.addTransition(PoolState.DISCONNECTED, viewAdded, connected);
        stateMachine.addTransition(PoolState.DISCONNECTED, connectionEstablished, PoolState.CONNECTED);
        stateMachine.addTransition(PoolState.CONNECTED, stateSnapshotReceived,
                PoolState.CONNECTED_WITH_DATA, new SnapshotHandler(this));
        // Views added after the snapshot need their own setup, because the proxy calls in
        // SnapshotHandler have already happened; ViewAddedHandler performs that setup for the
        // single new view.
        stateMachine.addTransition(PoolState.CONNECTED_WITH_DATA, viewAdded, new ViewAddedHandler(this));
        stateMachine.addTransition(PoolState.CONNECTED, viewAdded, connected);
        stateMachine.addTransition(PoolState.CONNECTED, connectionLost, PoolState.DISCONNECTED);
        stateMachine.addTransition(PoolState.CONNECTED_WITH_DATA, connectionLost, PoolState.DISCONNECTED);
    }

    @Override
    public String toString() {
        return String.format("PoolSession[gc=%s]", Long.valueOf(poolId));
    }

    @Override
    public void addView(final PoolView view) {
        // Duplicate views are refused before any event is sent, so no handler registers or starts
        // the same view twice.
        if (broadcaster.hasListener(view)) {
            if (Log.isError(this)) {
                log.warn(this, String.format("%s. Avoiding to add a view since it has already been added %s", this, view));
            }
            return;
        }
        stateMachine.sendEvent(new PoolEventMessage(PoolEvent.VIEW_ADDED, view));
    }

    @Override
    public void removeView(final PoolView view) {
        if (Log.isDebug(this)) {
            log.debug(this, String.format("%s. Removing view (%s) from session.", this, view));
        }
        broadcaster.removeListener(view);
    }

    @Override
    public int getViewCount() {
        return broadcaster.listenerCount();
    }

    @Override
    public void onConnectionEstablished(final ByteMessageListener listener) {
        // The sender is swapped in before the state change, so anything sent after the transition
        // goes to the new connection.
        outgoing.setSender(listener);
        stateMachine.sendEvent(connectionEstablished);
    }

    @Override
    public void onError(final ClientErrorCode error) {
        ((PoolView) broadcaster.getProxy()).onStop();
    }

    @Override
    public void onPlayerRemoved() {
        stateMachine.sendEvent(connectionLost);
        ((PoolView) broadcaster.getProxy()).onClose();
    }

    @Override
    public void onData(final byte[] bytes) {
        Message2 message;
        message = decoder.decode(bytes);
        // A table snapshot drives the state machine; other messages are only routed once a snapshot arrived.
        if ((message instanceof TableConfigMessage)) {
            // For example, in CONNECTED a snapshot moves the session to CONNECTED_WITH_DATA and
            // runs SnapshotHandler with this message as its payload.
            stateMachine.sendEvent(new PoolEventMessage(PoolEvent.STATE_SNAPSHOT_RECEIVED, message));
        } else if (viewAdapter != null) {
            // The adapter runs before the views, so a view visiting the message already finds the
            // TableSettings it shares changed by that message.
            router.dispatchTo(message, viewAdapter);
            router.dispatchTo(message, (ServerMessageVisitor) broadcaster.getProxy());
        }
    }

    @Override
    public void onMessage(final ConnectionMessage message) {
        ((PoolView) broadcaster.getProxy()).showMessage(message);
    }

    @Override
    public void onShutdown(final ShutdownReason reason) {
        stateMachine.sendEvent(connectionLost);
        ((PoolView) broadcaster.getProxy()).onClose();
    }

    @Override
    public void onDisconnected() {
        // Unlike shutdown, player removal and disposal, a plain disconnect resets the views
        // instead of closing them.
        stateMachine.sendEvent(connectionLost);
        ((PoolView) broadcaster.getProxy()).onReset();
    }

    @Override
    public void onDisposed() {
        stateMachine.sendEvent(connectionLost);
        ((PoolView) broadcaster.getProxy()).onClose();
    }
}
