/*
 * Lists the lifecycle states a lobby connection can be in.
 */
package app.lobby.connection;

public enum ConnectionState {
  CONNECTING, CONNECTION_FAILED, CONNECTED, CONNECTION_LOST, RECONNECTING, DISCONNECTING, DISCONNECTED, WAITING_FOR_CLIENT_RESPONSE, IDLE_LOGGED_OUT, DISPOSED
}
