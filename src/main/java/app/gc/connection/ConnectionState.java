package app.gc.connection;

/**
 * States of GameContainerConnection; it starts in DISCONNECTED and has no transition out of
 * DISPOSED.
 */
enum ConnectionState {

	DISCONNECTED,
	CONNECTING,
	CONNECTED,
	CONNECTED_WITH_DATA,
	DISCONNECTED_WITH_RECONNECT_SCHEDULED,
	DISCONNECTING,
	DISPOSED
}
