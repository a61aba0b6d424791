package app.connection;

class ClosedTask implements Runnable { 
	final ConnectionManager manager;
	final Object connection;
	ClosedTask(final ConnectionManager _manager, final Object _connection) {
		manager = _manager;
		connection = _connection;
	}
	public void run() {
        Connection listener = (Connection) connection;
        // The connection is dropped from tracking before onConnected, so the handler can reopen the
        // same connection.
        synchronized(manager.connections) {
        	manager.connections.remove(listener);
        }
        listener.onConnected();        		
	}
}
