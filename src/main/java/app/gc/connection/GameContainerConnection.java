/*
 * Shares one link to a game container among all listeners of one id and drives it through a state
 * machine. Container callbacks and handle requests only queue tasks on the scheduler. Each task
 * sends a ConnectionEvent, and the transitions set up in configureStateMachine run action classes
 * that call back into doConnect, doDisconnect, doDispose, scheduleReconnect and the notify
 * methods. The state machine, listener set, connection and pendingListener fields are used by
 * those tasks, which the default single-thread scheduler runs one at a time.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.lobby.connection.ReconnectDelayPolicy;
import app.log.bridge.LoggerAdapter;
import app.logging.Log;
import app.model.ServerCallback;
import statemachine.CompositeTransitionListener;
import statemachine.StateMachine;
import statemachine.StrictTransitionListener;
import statemachine.TransitionLogger;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class GameContainerConnection implements GameListener, ByteMessageListener {

	final Log log = Log.getInstance();
	final long containerId;
	private final ServerCallback containerRegistry;
	private final ConnectionManager connectionManager;
	final StateMachine stateMachine;
	final ListenerSet listeners;
	private final ReconnectDelayPolicy reconnectPolicy;
	private final ScheduledExecutorService scheduler;
	/**
	 * Starts as a finished future whose cancel does nothing, so doDispose can cancel even if no
	 * reconnect was scheduled.
	 */
	private ScheduledFuture reconnectFuture = new NoOpScheduledFuture(this);
	/**
	 * Set only while a ListenerAttachTask sends CONNECT_REQUEST, so NotifyPendingAction knows
	 * which listener just joined.
	 */
	GameListener pendingListener;
	/**
	 * Until ConnectionEstablishedTask stores the real connection, sends and closes land on the
	 * guard, which only logs a warning.
	 */
	ByteMessageListener connection = new PreConnectionGuard(this);

	GameContainerConnection(long containerId,
	                        ServerCallback containerRegistry,
	                        ConnectionManager connectionManager,
	                        ListenerSet listeners,
	                        ScheduledExecutorService scheduler
	)
	{
		this.containerId = containerId;
		this.containerRegistry = containerRegistry;
		this.connectionManager = connectionManager;
		this.listeners = listeners;
		this.scheduler = scheduler;

		this.reconnectPolicy = ReconnectDelayPolicy.LIMITED_RETRY;

		final CompositeTransitionListener transitionListener = new CompositeTransitionListener();
		transitionListener.addListener(new TransitionLogger(new LoggerAdapter(new app.logging.LoggerAdapter(log)), this));
		transitionListener.addListener(new StrictTransitionListener());
		// Starts in DISCONNECTED, and nothing reaches the container until an attach or reconnect
		// task sends CONNECT_REQUEST.
		stateMachine = new StateMachine(ConnectionState.DISCONNECTED, transitionListener);
		configureStateMachine();
	}

	/** Can be called from any thread */
	@Override
	public void send(byte[] data) {
		if (Log.isDebug(this)) { log.debug(this, "Sending data to game container: " + containerId); }
		// Runs on the caller's thread and uses whichever connection was stored last.
		connection.send(data);
	}

	/** Can be called from any thread */
	@Override
	public void close() {
		// Intentionally empty. The connection is closed by removing all listeners using removeListener(),
		// which results in the NO_LISTENERS event.
	}

	@Override
	public void onConnectionEstablished(ByteMessageListener conn) {
		// Each container callback only queues a task, so events reach the state machine from the
		// scheduler thread in arrival order.
		scheduler.execute(new ConnectionEstablishedTask(this, conn));
	}

	@Override
	public void onError(ClientErrorCode error) {
		scheduler.execute(new ConnectionFailedTask(this, error));
	}

	@Override
	public void onPlayerRemoved() {
		scheduler.execute(new DisconnectTask(this));
	}

	@Override
	public void onData(byte[] data) {
		scheduler.execute(new DataReceivedTask(this, data));
	}

	@Override
	public void onMessage(ConnectionMessage message) {
		scheduler.execute(new SystemMessageTask(this, message));
	}

	@Override
	public void onShutdown(ShutdownReason reason) {
		scheduler.execute(new ShutdownTask(this, reason));
	}

	@Override
	public void onDisconnected() {
		scheduler.execute(new ConnectionClosedTask(this));
	}

	@Override
	public void onDisposed() {
		// Also called by doDisconnect, so CONNECTION_DISPOSED follows its close on a later
		// scheduler turn.
		scheduler.execute(new ConnectionDisposedTask(this));
	}

	/** Can be called from any thread */
	long getContainerId() {
		return containerId;
	}

	/** Can be called from any thread */
	void addListener(GameListener listener, ByteMessageListener connection) {
		// The listener map is changed only on the scheduler.
		scheduler.execute(new ListenerRegistrationTask(this, listener, connection));
	}

	/** Can be called from any thread */
	void removeListener(GameListener listener) {
		scheduler.execute(new ListenerRemovalTask(this, listener));
	}

	/** Can be called from any thread */
	void connectWithListener(GameListener listener) {
		scheduler.execute(new ListenerAttachTask(this, listener));
	}

	private void configureStateMachine() {
		// DISCONNECTED state
		stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECT_REQUEST, ConnectionState.CONNECTING, new ConnectAction(this));
		// A connection reported while still DISCONNECTED is accepted directly, and every
		// registered listener is told.
		stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_ESTABLISHED, ConnectionState.CONNECTED, new NotifyConnectedAction(this));
		// doDisconnect queues CONNECTION_DISPOSED through onDisposed, so DISCONNECTING normally
		// moves on to DISPOSED.
		stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new DisconnectAction(this));
		stateMachine.addTransition(ConnectionState.DISCONNECTED, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new DisposeAction(this));

		// CONNECTING state
		stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED, ConnectionState.CONNECTED, new ConnectedAction(this));
		// Listeners get the error code, and a retry is scheduled.
		stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_FAILED, ConnectionState.DISCONNECTED_WITH_RECONNECT_SCHEDULED, new ReconnectScheduleAction(this));
		stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new DisconnectingAction(this));
		// Takes no action, because that listener is already registered and is told along with the
		// others by ConnectedAction.
		stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECT_REQUEST);
		stateMachine.addTransition(ConnectionState.CONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new DisposeFromConnectingAction(this));

		// CONNECTED state
		stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new DisconnectFromConnectedAction(this));
		// A late listener gets onConnectionEstablished with its own handle; the others are not notified again.
		stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECT_REQUEST, new NotifyPendingAction(this));
		stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new DisposeFromConnectedAction(this));
		stateMachine.addTransition(ConnectionState.CONNECTED, ConnectionEvent.CONNECTION_LOST, ConnectionState.DISCONNECTED_WITH_RECONNECT_SCHEDULED, new ConnectionLostAction(this));

		// DISCONNECTED_WITH_RECONNECT_SCHEDULED state
		stateMachine.addTransition(ConnectionState.DISCONNECTED_WITH_RECONNECT_SCHEDULED, ConnectionEvent.CONNECT_REQUEST, ConnectionState.CONNECTING, new ReconnectAction(this));
		// A disposal or shutdown during the wait takes no action.
		stateMachine.addTransition(ConnectionState.DISCONNECTED_WITH_RECONNECT_SCHEDULED, ConnectionEvent.CONNECTION_DISPOSED);
		stateMachine.addTransition(ConnectionState.DISCONNECTED_WITH_RECONNECT_SCHEDULED, ConnectionEvent.NO_LISTENERS, ConnectionState.DISCONNECTING, new DisconnectFromReconnectAction(this));

		// DISCONNECTING state
		stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_DISPOSED, ConnectionState.DISPOSED, new DisposeFromDisconnectingAction(this));
		// A listener that attaches before that event arrives starts a new attempt.
		stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECT_REQUEST, ConnectionState.CONNECTING, new ReconnectFromDisconnectingAction(this));
		stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.NO_LISTENERS);
		stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_ESTABLISHED);
		stateMachine.addTransition(ConnectionState.DISCONNECTING, ConnectionEvent.CONNECTION_LOST);

		// DISPOSED state
		stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.NO_LISTENERS);
		stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.CONNECTION_FAILED);
		stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.CONNECTION_DISPOSED);
		stateMachine.addTransition(ConnectionState.DISPOSED, ConnectionEvent.CONNECTION_ESTABLISHED, new ConnectedWithDataAction(this));
	}

	/**
	 * Passes this object as the listener, so any callbacks the registry makes on it become queued
	 * tasks.
	 */
	final void doConnect() {
		if (Log.isDebug(this)) { log.debug(this, "Connecting to game container: " + containerId); }
		containerRegistry.onLobbyInfo(containerId, this);
	}

	/**
	 * The log shows whole seconds by integer division, so 2500 ms is logged as 2 seconds, and the
	 * future is kept for doDispose to cancel.
	 */
	final void scheduleReconnect() {
		final long delay = reconnectPolicy.nextDelayMillis();
		if (Log.isDebug(this)) {log.debug(this, "Scheduling a reconnect attempt to game container: " + containerId + " in " + delay / 1000 + " seconds"); }
		reconnectFuture = scheduler.schedule(new ReconnectTask(this), delay, TimeUnit.MILLISECONDS);
	}

	/**
	 * If nothing was ever established, the close only warns through the guard; the disposal event
	 * is queued so the current transition finishes first.
	 */
	final void doDisconnect() {
		if (Log.isDebug(this)) { log.debug(this, "Disconnecting from game container: " + containerId); }
		connection.close();
		onDisposed();
	}

	/**
	 * Listeners hear first, then the manager forgets this object, and then any pending reconnect
	 * is cancelled with interruption allowed.
	 */
	final void doDispose() {
		Log.getInstance().debug(this, "Disposing connection for gcId: " + containerId);
		notifyListenersDisposed();
		connectionManager.removeConnection(this);
		reconnectFuture.cancel(true);
	}

	final void notifyListenersConnected() {
		// ListenerSet ignores this argument and gives each listener the handle it registered with.
		listeners.onConnectionEstablished(connection);
	}

	private void notifyListenersDisposed() {
		listeners.onDisposed();
	}

	final void notifyListenersDisconnected() {
		listeners.onDisconnected();
	}

	void notifyListenersError(ClientErrorCode error) {
		listeners.onError(error);
	}

	/**
	 * Only the attaching listener gets its own handle, and getConnection returns null for a
	 * listener that was never registered.
	 */
	final void notifyPendingListener() {
		if (pendingListener != null) {
			pendingListener.onConnectionEstablished(listeners.getConnection(pendingListener));
		}
	}
}
