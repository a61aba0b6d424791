/*
 * State of a proxy that is online: it reports connected, logs and ignores a repeated established
 * or failed callback and a forced reconnect, moves to Terminal on disposal, and starts the retry
 * cycle when the link drops.
 */
package app.session;

class ConnectedState extends ConnectionState {

	final ReconnectingProxy proxy;

	ConnectedState(ReconnectingProxy proxy) {
		super(proxy);
		this.proxy = proxy;
	}

	@Override
	public void connectionEstablished() {
		this.proxy.logger.warn(this, "Unexpected callback 'connectionEstablished' to state Connected");
	}
	
	@Override
	public void connectionFailed() {
		this.proxy.logger.warn(this, "Unexpected callback 'connectionFailed' to state Connected");
	}
	
	@Override
	public boolean isConnected() {
		return true;
	}

	@Override
	public void connectionLost() {
		this.proxy.scheduleReconnect();
		this.proxy.setState(new ReconnectingState(this.proxy));
		this.proxy.onReconnected();
	}

	@Override
	public void disposed() {
		this.proxy.setState(new TerminalState(this.proxy));
	}

	@Override
	void forceReconnect() {
		this.proxy.logger.debug(this, "Force reconnecting already connected proxy.");
	}
}
