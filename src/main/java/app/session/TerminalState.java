/*
 * End state after disposal: it reports disposed and every event handler is empty, so events
 * dispatched to it change nothing and schedule no retry.
 */
package app.session;

class TerminalState extends ConnectionState {
	
	final ReconnectingProxy proxy;
	
	TerminalState(ReconnectingProxy proxy) {
		super(proxy);
		this.proxy = proxy;
	}

	@Override
	public void connectionEstablished() {
	}
	
	@Override
	public void connectionFailed() {
	}

	@Override
	public void connectionLost() {
	}

	@Override
	public void disposed() {
	}
	
	@Override
	public boolean isDisposed() {
		return true;
	}

	@Override
	void forceReconnect() {
	}
}
