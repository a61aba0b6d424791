package app.gc.connection;

/**
 * Kinds of event that drive the container connection's state machine.
 */
enum ConnectionEventType {

	CONNECT_REQUEST,
	NO_LISTENERS,
	CONNECTION_ESTABLISHED,
	CONNECTION_FAILED,
	CONNECTION_LOST,
	CONNECTION_DISPOSED
}
