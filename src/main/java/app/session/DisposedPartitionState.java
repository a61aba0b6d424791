/*
 * Container placeholder for a pending reconnect: closing it reports removal and then disposal to
 * its listener, and its other calls follow NullGameContainer.
 */
package app.session;

import app.listener2.GameListener;

public class DisposedPartitionState extends NullGameContainer {

	private GameListener listener;

	public DisposedPartitionState(GameListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void close() {
		// The listener's onPlayerRemoved runs before onDisposed.
		listener.onPlayerRemoved();
		listener.onDisposed();
	}

}
