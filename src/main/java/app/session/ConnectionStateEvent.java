/*
 * Inputs to ReconnectingProxy.handleEvent, each mapped to one ConnectionState method.
 */
package app.session;

public enum ConnectionStateEvent {
	CONNECTION_ESTABLISHED, CONNECTION_LOST, CONNECTION_FAILED, DISPOSED, FORCE_RECONNECT
}
