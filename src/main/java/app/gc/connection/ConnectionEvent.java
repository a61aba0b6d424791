package app.gc.connection;

/**
 * An event of the connection state machine. Events are equal when their types are, so an event
 * carrying an error matches the transition registered for its type.
 */
class ConnectionEvent {
	static final ConnectionEvent CONNECT_REQUEST = new ConnectionEvent(ConnectionEventType.CONNECT_REQUEST, null);
	static final ConnectionEvent NO_LISTENERS = new ConnectionEvent(ConnectionEventType.NO_LISTENERS, null);
	static final ConnectionEvent CONNECTION_ESTABLISHED = new ConnectionEvent(ConnectionEventType.CONNECTION_ESTABLISHED, null);
	static final ConnectionEvent CONNECTION_FAILED = new ConnectionEvent(ConnectionEventType.CONNECTION_FAILED, null);
	static final ConnectionEvent CONNECTION_LOST = new ConnectionEvent(ConnectionEventType.CONNECTION_LOST, null);
	static final ConnectionEvent CONNECTION_DISPOSED = new ConnectionEvent(ConnectionEventType.CONNECTION_DISPOSED, null);

	private final ConnectionEventType type;
	private final Object error;

	ConnectionEvent(ConnectionEventType type, Object error) {
		this.type = type;
		this.error = error;
	}

	Object getError() {
		return error;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ConnectionEvent && ((ConnectionEvent) o).type == type;
	}

	@Override
	public int hashCode() {
		return type.hashCode();
	}

	@Override
	public String toString() {
		return error == null ? type.toString() : type + "(" + error + ")";
	}
}
