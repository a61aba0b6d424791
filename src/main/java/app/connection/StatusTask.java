/*
 * Queued by dispatchStatus; run casts the source to Connection and forwards the stored ErrorCode
 * to its onStatus.
 */
package app.connection;

import com.melvanix.gfp.client.ErrorCode;

class StatusTask implements Runnable { 
	final ConnectionManager manager;
	final Object connection;
	final ErrorCode status;
	StatusTask(final ConnectionManager _manager, final Object _connection, final ErrorCode _status) {
		manager = _manager;
		connection = _connection;
		status = _status;
	}
	public void run() {
		((Connection) connection).onStatus(status);
	}
}
