/*
 * Queued on the Swing thread when a handshake needs a link; marks the login manager's handshake as
 * pending at that address.
 */
package lobby2;

import app.address.Address;

class TableUpdateNotifier implements Runnable {
	final Address address;
	final LobbyRefreshCallback callback;

	TableUpdateNotifier(LobbyRefreshCallback owner, Address address) {
		super();
		this.callback = owner;
		this.address = address;
	}

	@Override
	public void run() {
		callback.owner.loginManager.startHandshakePending(address);
	}
}
