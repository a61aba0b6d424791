package lobby2;

import app.address.Address;

/**
 * Starts a metadata request for the address from the handshake.
 */
class TableUpdateNotifier implements Runnable {
	final Address result;
	final LobbyRefreshCallback callback;

	TableUpdateNotifier(LobbyRefreshCallback owner, Address result) {
		super();
		this.callback = owner;
		this.result = result;
	}

	@Override
	public void run() {
		callback.owner.tableView.startHandshakePending(result);
	}
}
