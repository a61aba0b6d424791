/*
 * States of a TableConnection's state machine, which starts in DISCONNECTED.
 */
package poker.connection;

enum ConnectionState {

	DISCONNECTED,
	CONNECTING,
	CONNECTED,
	CONNECTED_WITH_DATA,
	DISCONNECTING,
	DISPOSED
}
