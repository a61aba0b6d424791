/*
 * Hands each handshake event to the Swing event thread through invokeLater: a required link marks
 * the handshake pending at the given address, and completion sends the login, both reached through
 * the owning refresh task.
 */
package lobby2;

import app.address.Address;
import app.handshake.HandshakeListener;

import javax.swing.SwingUtilities;

class LobbyRefreshCallback implements HandshakeListener {

	final LobbyRefreshTask owner;

	LobbyRefreshCallback(LobbyRefreshTask owner) {
		this.owner = owner;
	}

	@Override
	public void onLinkRequired(Address address) {
		SwingUtilities.invokeLater(new TableUpdateNotifier(this, address));
	}

	@Override
	public void onHandshakeComplete() {
		// A completed handshake sends the login through its LobbyView.
		SwingUtilities.invokeLater(new LobbyFailureTask(this));
	}
}
