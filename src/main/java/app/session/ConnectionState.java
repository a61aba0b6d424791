package app.session;

/**
 * One state of a ReconnectingProxy's connection. Each event method makes the transition the state
 * allows; the is-methods answer false unless a state says otherwise.
 */
abstract class ConnectionState {

	private final ReconnectingProxy owner;

	ConnectionState(ReconnectingProxy owner) {
		this.owner = owner;
	}

	abstract void connectionEstablished();

	abstract void connectionFailed();

	abstract void connectionLost();

	abstract void disposed();

	abstract void forceReconnect();

	public boolean isConnected() {
		return false;
	}

	public boolean isDisconnected() {
		return false;
	}

	public boolean isReconnecting() {
		return false;
	}

	public boolean isGivingUp() {
		return false;
	}

	public boolean isDisposed() {
		return false;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " of " + owner.getClass().getSimpleName();
	}
}
