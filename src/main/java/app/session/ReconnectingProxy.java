/*
 * Base for proxies that keep a link alive through a small state machine: connection events go
 * through handleEvent to the current ConnectionState, and the states call back into
 * scheduleReconnect, connect, setState and the hooks. Retries are counted in reconnectAttempts and
 * run on a private Timer after a delay taken from the ReconnectDelayPolicy; connect cancels that
 * timer and zeroes the counter. Reads and changes of the state go through the proxy's monitor.
 */
package app.session;

import app.lobby.connection.ConnectionTimerTask;
import app.lobby.connection.ReconnectDelayPolicy;
import app.logging.Log;
import java.util.Timer;
import app.util.Preconditions;
import messaging.Message2;
import messaging.MessageFilter;
import messaging.Messenger;
import app.job.SessionId;
import sessionmessage.ReconnectMessage;

public abstract class ReconnectingProxy extends AbstractProxy {

	private ConnectionState state;
	
	final Log logger = Log.getInstance();
	
	private final Messenger messenger;
	
	private Timer reconnectTimer;
	
	/**
	 * Incremented by each scheduleReconnect and reset only by connect.
	 */
	private int reconnectAttempts = 0;
	
	public ReconnectingProxy(Messenger applicationMessenger, Messenger messenger) {
		super(applicationMessenger);
		Preconditions.checkNotNull(messenger);
		// Every proxy starts Disconnected, so its first established callback runs onConnected
		// without resetting the counter.
		setState(new DisconnectedState(this));
		this.messenger = messenger;
		this.reconnectTimer = new Timer();
	}
	
	public abstract void sendLoginRequest(ReconnectMessage message);
	
	public void sendConnectMessage() {
		MessageFilter filter = getMessageFilter();
		messenger.send(filter, new ReconnectMessage());
	}
	
	public void sendMessage(Message2 message) {
		messenger.send(SessionId.forApplication(), message);
	}
	
	protected abstract void onConnected();
	
	protected void onReconnected() {
	}
	
	/**
	 * The lock is reentrant, so a state method that dispatches another event, as
	 * PokerApplication.logMaxReconnectAttempts does, runs that event on the same thread while the
	 * first is still in progress.
	 */
	protected synchronized void handleEvent(ConnectionStateEvent event){
		switch(event){
		case CONNECTION_ESTABLISHED:
			state.connectionEstablished();
			break;
		case CONNECTION_FAILED:
			state.connectionFailed();
			break;
		case CONNECTION_LOST:
			state.connectionLost();
			break;
		case DISPOSED:
			state.disposed();
			break;
		case FORCE_RECONNECT:
			state.forceReconnect();         
			break;
		default:
			throw new RuntimeException("Unknown ConnectionStateEvent");
		}
	}
	
	synchronized void setState(ConnectionState newState) {
		if (Log.isDebug(this)){
			logger.debug(this, "Setting connectionState to " + newState);
		}
		this.state = newState;
	}

	public synchronized boolean isConnected(){
		return this.getState().isConnected();
	}
	
	public synchronized boolean isDisposed(){
		return this.getState().isDisposed();
	}
	
	public synchronized boolean isDisconnected(){
		return this.getState().isDisconnected();
	}
	
	public boolean isReconnecting() {
		return this.getState().isReconnecting();
	}
	
	protected synchronized ConnectionState getState() {
		return this.state;
	}
	
	synchronized boolean isGivingUp(){
		return this.getState().isGivingUp();
	}

	void logMaxReconnectAttempts(){
		if (Log.isDebug(this)){
			logger.debug(this, "Max automatic handleReconnectSessionMessage attempts reached.");
		}
	}
	
	protected ReconnectDelayPolicy getReconnectPolicy() {
		return ReconnectDelayPolicy.LIMITED_RETRY;
	}
	
	protected boolean reachedMaxReconnects() {
		ReconnectDelayPolicy policy = getReconnectPolicy();
		
		// Example: with a limit of 3, the third scheduleReconnect leaves the counter at 3, so the
		// next failure reports the limit; a policy without a limit never reports it.
		if (policy.hasAttemptLimit() && this.reconnectAttempts >= policy.getMaxAttempts()) {
			return true;
		}
		
		return false;
	}
	
	protected void scheduleReconnect() {
		// The counter rises before the delay is taken, so the logged count includes this attempt.
		this.reconnectAttempts++;
		long delay = getReconnectPolicy().nextDelayMillis();
		if (Log.isDebug(this)){
			logger.debug(this, "Scheduling a reconnection attempt in " + (delay/1000.0) + "seconds. Number of attempted reconnects = " + this.reconnectAttempts);
		}
		getReconnectTimer().schedule(new ConnectionTimerTask(this), delay);			
	}
	
	Timer getReconnectTimer() {
		return reconnectTimer;
	}
	
	// Cancels any pending reconnect and resets the attempt counter.
	void connect() {
		if (this.reconnectTimer != null){
			this.reconnectTimer.cancel();
		}

		// A cancelled java.util.Timer rejects new tasks, so a fresh one is needed for later
		// retries.
		this.reconnectTimer = new Timer();
		this.reconnectAttempts = 0;
	}

	public Messenger getMessenger()
	{
		return messenger;
	}
}
