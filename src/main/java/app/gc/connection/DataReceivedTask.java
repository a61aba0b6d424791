/*
 * Runnable that hands one received byte array to the connection's listeners through onData, first
 * logging the container id when debug logging is on.
 */
package app.gc.connection;

import app.logging.Log;

class DataReceivedTask implements Runnable {

	final GameContainerConnection connection;
	final byte[] data;

	DataReceivedTask(GameContainerConnection connection, byte[] data) {
		this.connection = connection;
		this.data = data;
	}

	@Override
	public void run() {
		if (Log.isDebug(this)) {
			connection.log.debug(this, "Data received from game container: " + connection.containerId);
		}
		connection.listeners.onData(data);
	}

}
