/*
 * Queued by dispatchFailed: untracks the connection, logs the cause at debug level, then calls
 * onFailed.
 */
package app.connection;

class FailureTask implements Runnable { 
	final ConnectionManager manager;
	final Object connection;
	final Exception error;
	FailureTask(final ConnectionManager _manager, final Object _connection, final Exception _error) {
		manager = _manager;
		connection = _connection;
		error = _error;
	}
	public void run() {
        Connection listener = (Connection) connection;
        // The connection is removed before onFailed, so a handler that reopens the same connection
        // is not stopped by openConnection's duplicate check.
        synchronized(manager.connections) {
        	manager.connections.remove(listener);
        }
        if (manager.logger.isDebugEnabled())
            manager.logger.debug("Connection failed: " + error.getMessage(), error);        
        listener.onFailed();        		
	}
}
