/*
 * Callback interface with five no-argument events for connect, disconnect, error, timeout and
 * message.
 */
package connection2;

public interface ConnectionEvents {
	void onConnect();

	void onDisconnect();

	void onError();

	void onTimeout();

	void onMessage();
}
