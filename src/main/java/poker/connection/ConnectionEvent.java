/*
 * Events that drive TableConnection's state machine; each registered transition pairs one of them
 * with a ConnectionState.
 */
package poker.connection;

enum ConnectionEvent {

	CONNECT_REQUEST,
	RECONNECT_REQUEST,
	NO_LISTENERS,
	CONNECTION_ESTABLISHED,
	TOURINFO_RECEIVED,
	CONNECTION_LOST,
	CONNECTION_RETRYLIMITREACHED,
	CONNECTION_DISPOSED,
	DISPOSE_REQUEST
}
