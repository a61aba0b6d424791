/*
 * Drives one table's connection through a ConnectionState machine. The Connection callbacks and
 * the package methods used by ConnectionRegistration become ConnectionEvents, and each registered
 * transition runs a small action object that calls back into this class. Those callbacks either
 * send a message for the table over the MessageBus or notify listeners. Notification goes
 * group-wide through ListenerGroup, or only to the joining listener held in activeListener.
 * Disposal notifies the group and removes the connection from its ConnectionManager.
 */
package poker.connection;

import app.job.SessionId;
import connection2.ConnectionEvents;
import message2.LongMessage;
import message2.LongOnlyMessage;
import messaging.MessageBus;
import sessionmessage.ClosedMessage;
import statemachine.CompositeTransitionListener;
import statemachine.StateMachine;
import statemachine.StrictTransitionListener;
import statemachine.TransitionLogger;

/**
 * Tracks the state of a connection to a table and notifies its listeners of state changes.
 */
public class TableConnection implements Connection {
    private final SessionId table;
    /**
     * Starts in DISCONNECTED. Every transition is registered once in the constructor, and each
     * action calls back into this object's package-private methods.
     */
    private final StateMachine stateMachine;

    private final ConnectionManager manager;
    private final MessageBus transport;
    private final ListenerGroup listenerGroup;
    /**
     * Non-null only during connectWith. notifyConnectRequest and notifyReconnectRequest address
     * just this listener, not the group.
     */
    private ConnectionEvents activeListener;

    public TableConnection(ConnectionManager manager, SessionId table, ListenerGroup listenerGroup,
                           MessageBus transport) {
        this.manager = manager;
        this.table = table;
        this.listenerGroup = listenerGroup;
        this.transport = transport;

        // Every transition passes through both the logger and StrictTransitionListener, combined
        // into one listener for the machine.
        CompositeTransitionListener listener = new CompositeTransitionListener();
        listener.addListener(new TransitionLogger(new app.log.bridge.LoggerAdapter(new app.logging.LoggerAdapter(
                app.logging.Log.getInstance())), this)
        );
        listener.addListener(new StrictTransitionListener());
        stateMachine = new StateMachine(ConnectionState.DISCONNECTED, listener);

        // Must run after stateMachine is assigned, since each addTransition call uses it.
        registerTransitions();
    }

    private void registerTransitions() {
        // disconnected:
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECT_REQUEST,
                ConnectionState.CONNECTING, new SendConnectRequestAction(this));
        // A reconnect from DISCONNECTED sends a ClosedMessage, not the LongMessage of a plain
        // connect request.
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.RECONNECT_REQUEST,
                ConnectionState.CONNECTING, new ReconnectAction(this));
        // A report that the connection is established with no prior request still goes to
        // CONNECTED and notifies the group.
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_ESTABLISHED,
                ConnectionState.CONNECTED, new ConnectionEstablishedAction(this));
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.DISPOSE_REQUEST,
                ConnectionState.DISPOSED, new DisposeWhenDisconnectedAction(this));
        // Even with no link, losing the last listener sends a disconnect message and enters
        // DISCONNECTING.
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.NO_LISTENERS,
                ConnectionState.DISCONNECTING, new DisconnectWhenDisconnectedAction(this));
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_DISPOSED,
                ConnectionState.DISPOSED, new ConnectionDisposedWhenDisconnectedAction(this));
        // Registered with no target state; its action does nothing.
        stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_RETRYLIMITREACHED,
                new RetryLimitIgnoredAction(this));
        // connecting:
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED,
                ConnectionState.CONNECTED, new ConnectedAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.NO_LISTENERS,
                ConnectionState.DISCONNECTING, new SendDisconnectWhileConnectingAction(this));
        // A second listener joining while CONNECTING gets no callback here. Because it is already
        // in the group, it receives onConnect when CONNECTION_ESTABLISHED arrives.
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECT_REQUEST);
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.DISPOSE_REQUEST, ConnectionState
                .DISPOSED, new DisposeWhileConnectingAction(this));
        // For example, hitting the retry limit while CONNECTING gives DISCONNECTED and an
        // onTimeout for every listener, or for the fallback.
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_RETRYLIMITREACHED,
                ConnectionState.DISCONNECTED, new RetryLimitReachedAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState
                .DISPOSED, new ConnectionDisposedWhileConnectingAction(this));
        // connected:
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.TOURINFO_RECEIVED, ConnectionState
                .CONNECTED_WITH_DATA, new TourInfoReceivedAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.NO_LISTENERS, ConnectionState
                .DISCONNECTING, new DisconnectWhenConnectedAction(this));
        // A listener joining an established connection missed the group-wide onConnect, so this
        // gives it onConnect at once.
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECT_REQUEST,
                new ConnectRequestWhenConnectedAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState
                .DISPOSED, new ConnectionDisposedWhenConnectedAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.DISPOSE_REQUEST, ConnectionState
                .DISPOSED, new DisposeWhenConnectedAction(this));
        // A lost link returns to CONNECTING and reports onError; no new connect message is sent on
        // this path.
        stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_LOST, ConnectionState
                .CONNECTING, new ConnectionLostAction(this));
        // connectedwithdata:
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.NO_LISTENERS, ConnectionState
                .DISCONNECTING, new DisconnectWhenDataAction(this));
        // A listener that joins after data arrived gets both onConnect and onMessage.
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECT_REQUEST, new
                ConnectRequestWhenDataAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECTION_DISPOSED,
                ConnectionState.DISPOSED, new ConnectionDisposedWhenDataAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.DISPOSE_REQUEST,
                ConnectionState.DISPOSED, new DisposeWhenDataAction(this));
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.CONNECTION_LOST,
                ConnectionState.CONNECTING, new ConnectionLostWhenDataAction(this));
        // A later state snapshot on the same connection (the partition's buffer takes more than one)
        // is absorbed: its data was announced already.
        stateMachine.addTransition(ConnectionState.CONNECTED_WITH_DATA, ConnectionEvent.TOURINFO_RECEIVED);
        // disconnecting:
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState
                .DISPOSED, new ConnectionDisposedWhenDisconnectingAction(this));
        // Data arriving after the disconnect was sent is dropped without notification.
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.TOURINFO_RECEIVED);
        // A new listener during DISCONNECTING brings the connection back by sending a fresh
        // connect request.
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECT_REQUEST
                , ConnectionState.CONNECTING , new ConnectRequestWhenDisconnectingAction(this));
        // NO_LISTENERS, CONNECTION_ESTABLISHED, CONNECTION_LOST and retry-limit events are
        // registered with no action while DISCONNECTING.
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.NO_LISTENERS);
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED);
        // Registered without a target state. It disposes without another disconnect message,
        // because every transition into DISCONNECTING has already sent one.
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.DISPOSE_REQUEST, new
                DisposeWhenDisconnectingAction(this));
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_LOST);
        stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_RETRYLIMITREACHED);
        // disposed:
        stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.NO_LISTENERS);
    }

    /**
     * Called on CONNECTION_LOST from either connected state; the group sees the loss as onError.
     */
    final void notifyConnecting() {
        listenerGroup.onError();
    }

    /**
     * Called by RetryLimitReachedAction; the group sees the retry limit as onTimeout.
     */
    final void notifyConnected() {
        listenerGroup.onTimeout();
    }

    /**
     * Listeners hear onDisconnect before the manager drops this connection, so the manager still
     * maps the table to it during the callback. After removal, the next lookup for the same
     * SessionId builds a fresh DISCONNECTED connection.
     */
    final void disposeConnection() {
        notifyDisconnected();
        manager.removeConnection(TableConnection.this);
    }

    private void notifyDisconnected() {
        listenerGroup.onDisconnect();
    }

    /**
     * Reaches only the listener inside connectWith. A CONNECT_REQUEST from onConnectRequest finds
     * activeListener null and notifies no one.
     */
    final void notifyConnectRequest() {
        if (activeListener != null) {
            activeListener.onConnect();
        }
    }

    final void notifyReconnectRequest() {
        if (activeListener != null) {
            activeListener.onMessage();
        }
    }

    /**
     * Called on the first TOURINFO_RECEIVED in CONNECTED; the group gets onMessage.
     */
    final void notifyConnectedWithData() {
        listenerGroup.onMessage();
    }

    /**
     * Sends the group-wide onConnect; both actions for CONNECTION_ESTABLISHED call it.
     */
    final void notifyRetryLimit() {
        listenerGroup.onConnect();
    }
    
    /**
     * Unlike the other two sends, this goes through send(message) with no table address; the table
     * is identified only by the numeric id inside the LongMessage.
     */
    final void sendConnectRequest() {
        LongMessage message = new LongMessage( table.getNumericId());
        transport.send(message);
    }

    final void sendReconnectRequest() {
        ClosedMessage message = new ClosedMessage();
        transport.send(table, message);
    }

    /**
     * Used on every transition into DISCONNECTING, and by the dispose actions from CONNECTING,
     * CONNECTED and CONNECTED_WITH_DATA.
     */
    final void sendDisconnectRequest() {
        transport.send(table, new LongOnlyMessage(table.getNumericId()));
    }


    SessionId getTable() {
        return table;
    }

    /**
     * ConnectionRegistration adds the listener to the group before calling this, so later group
     * events reach it too.
     */
    void connectWith(ConnectionEvents listener) {
        // the listener is only reachable while the connect request is handled
        activeListener = listener;
        stateMachine.sendEvent(ConnectionEvent.CONNECT_REQUEST);
        activeListener = null;
    }

    void reconnect() {
        stateMachine.sendEvent(ConnectionEvent.RECONNECT_REQUEST);
    }

    /**
     * ConnectionRegistration.onClose calls this right after removeListener.
     */
    void onIdle() {
        // empty by default
    }

    void addListener(ConnectionEvents listener) {
        listenerGroup.addListener(listener);
    }

    void removeListener(ConnectionEvents listener) {
        listenerGroup.removeListener(listener);
        // With two listeners, the first removal leaves one and sends nothing. The second leaves
        // zero and sends NO_LISTENERS, which from CONNECTED enters DISCONNECTING and sends the
        // disconnect message.
        if (listenerGroup.listenerCount() == 0) {
            stateMachine.sendEvent(ConnectionEvent.NO_LISTENERS);
        }
    }

    /**
     * These Connection callbacks only turn into state-machine events; the effect depends on the
     * transitions registered for the current state.
     */
    @Override
    public void onConnectionEstablished() {
        stateMachine.sendEvent(ConnectionEvent.CONNECTION_ESTABLISHED);
    }

    @Override
    public void onConnectionDisposed() {
        stateMachine.sendEvent(ConnectionEvent.CONNECTION_DISPOSED);
    }

    @Override
    public void onConnectionLost() {
        stateMachine.sendEvent(ConnectionEvent.CONNECTION_LOST);
    }

    @Override
    public void onRetryLimitReached() {
        stateMachine.sendEvent(ConnectionEvent.CONNECTION_RETRYLIMITREACHED);
    }

    @Override
    public void onTourInfoReceived() {
        stateMachine.sendEvent(ConnectionEvent.TOURINFO_RECEIVED);
    }

    @Override
    public void onConnectRequest() {
        stateMachine.sendEvent(ConnectionEvent.CONNECT_REQUEST);
    }



}
