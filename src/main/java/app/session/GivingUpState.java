/*
 * State after retries ran out: connection callbacks are dropped, disposal moves to Terminal, and
 * only a forced reconnect restarts the cycle.
 */
package app.session;

class GivingUpState extends ConnectionState {
	
	final ReconnectingProxy proxy;

	GivingUpState(ReconnectingProxy proxy) {
		super(proxy);
		this.proxy = proxy;
	}

	// Ignore all calls
	@Override
	void connectionEstablished() {
		
	}
	
	@Override
	void connectionLost() {
		
	}
	
	@Override
	void connectionFailed() {
		
	}

	@Override
	void disposed() {
		this.proxy.setState(new TerminalState(this.proxy));
	}

	@Override
	void forceReconnect() {
		this.proxy.connect();
		this.proxy.setState(new ReconnectingState(this.proxy));
		this.proxy.onReconnected();
		this.proxy.sendConnectMessage();
	}
	
	@Override
	public boolean isGivingUp() {
		return true;
	}
}
