/*
 * Queued by dispatchData; run casts the source to Connection and hands it the received bytes, so a
 * non-Connection source throws ClassCastException.
 */
package app.connection;

class DataReceivedTask implements Runnable { 
	final ConnectionManager manager;
	final Object connection;
	final byte[] data;
	DataReceivedTask(final ConnectionManager _manager, final Object _connection, final byte[] _data) {
		manager = _manager;
		connection = _connection;
		data = _data;
	}
	public void run() {
        Connection listener = (Connection) connection;
        listener.onData(data);        		
	}
}
