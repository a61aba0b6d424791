/*
 * State while retries run: success resets the retry bookkeeping and moves to Connected, failure
 * schedules another attempt until the limit and then gives up, and disposal also cancels the
 * pending retry.
 */
package app.session;

class ReconnectingState extends ConnectionState {
	
	final ReconnectingProxy proxy;

	ReconnectingState(ReconnectingProxy proxy) {
		super(proxy);
		this.proxy = proxy;
	}

	@Override
	public void connectionEstablished() {
		// connect cancels any retry still queued and zeroes the counter before the proxy is marked
		// connected.
		this.proxy.connect();
		this.proxy.onConnected();
		this.proxy.setState(new ConnectedState(this.proxy));
	}

	@Override
	public void connectionFailed() {
		if (this.proxy.reachedMaxReconnects()) {
			this.proxy.logMaxReconnectAttempts();
			this.proxy.setState(new GivingUpState(this.proxy));
		} else {
			this.proxy.scheduleReconnect();
		}
	}

	@Override
	public void connectionLost() {
		throw new RuntimeException("Unallowed callback 'connectionLost' to state Reconnecting");
	}

	@Override
	public void disposed() {
		this.proxy.setState(new TerminalState(this.proxy));
		this.proxy.getReconnectTimer().cancel();
	}
	
	@Override
	public boolean isReconnecting() {
		return true;
	}

	@Override
	void forceReconnect() {
		this.proxy.logger.debug(this, "Force reconnecting already connected proxy.");
		// Restarts the cycle at once: queued retries are dropped and the count is zeroed, then a
		// ReconnectMessage is sent without waiting for a delay.
		this.proxy.connect();
		this.proxy.sendConnectMessage();
	}
}
