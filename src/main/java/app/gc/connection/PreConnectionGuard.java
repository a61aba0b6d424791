/*
 * Fills the owner's connection field until a real connection arrives. Sends and closes are dropped
 * with a warning naming the container id. doDisconnect reaches close here if nothing was ever
 * established.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.logging.Log;

class PreConnectionGuard implements ByteMessageListener {

	final GameContainerConnection owner;

	PreConnectionGuard(GameContainerConnection owner) {
		this.owner = owner;
	}

	@Override
	public void send(byte[] data) {
		if (Log.isError(this)) { owner.log.warn(this, "Trying to send a message before a game container connection has been established (gcid=" + owner.containerId + ")"); }
	}

	@Override
	public void close() {
		if (Log.isError(this)) { owner.log.warn(this, "Trying to disconnect from a game container before the connection has been established (gcid=" + owner.containerId + ")"); }
	}
}
