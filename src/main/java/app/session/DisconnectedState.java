/*
 * Initial state of every ReconnectingProxy: a successful connection runs onConnected and moves to
 * Connected, a failure schedules another attempt until the limit is reached, and a lost connection
 * is treated as impossible and throws.
 */
package app.session;

class DisconnectedState extends ConnectionState {

	final ReconnectingProxy proxy;

	DisconnectedState(ReconnectingProxy proxy) {
		super(proxy);
		this.proxy = proxy;
	}

	@Override
	public void connectionEstablished() {
		this.proxy.onConnected();
		this.proxy.setState(new ConnectedState(this.proxy));
	}

	@Override
	public void connectionFailed() {
		if (this.proxy.reachedMaxReconnects()){
			this.proxy.logMaxReconnectAttempts();
		}else {
			this.proxy.scheduleReconnect();
		}
	}
	
	@Override
	public boolean isDisconnected() {
		return true;
	}

	@Override
	public void connectionLost() {
		throw new RuntimeException("Unallowed callback 'connectionLost' to state Disconnected");
	}

	@Override
	public void disposed() {
		this.proxy.setState(new TerminalState(this.proxy));
	}

	@Override
	void forceReconnect() {
		this.proxy.logger.debug(this, "Force reconnecting disconnected proxy.");
		// Below the limit a retry is already under way; at the limit none is left, so one starts.
		if (this.proxy.reachedMaxReconnects()) {
			this.proxy.scheduleReconnect();
		}
	}
}
