/*
 * Queued by dispatchConnectionError; run reports ErrorCode.CONNECTION_ERROR through onStatus and
 * leaves the connection in the manager's tracked set.
 */
package app.connection;

import com.melvanix.gfp.client.ErrorCode;

class ErrorTask implements Runnable { 
	final ConnectionManager manager;
	final Object connection;
	ErrorTask(final ConnectionManager _manager, final Object _connection) {
		manager = _manager;
		connection = _connection;
	}
	public void run() {
        ((Connection) connection).onStatus(ErrorCode.CONNECTION_ERROR);        		
	}
}
