/*
 * Holds each listener with the handle it connected through, and fans every GameListener callback
 * out to all of them. Because it is a GameListener itself, the owner can forward one event to
 * everyone in a single call. The owner changes it only from scheduler tasks.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;

import java.util.HashMap;
import java.util.Map;

public class ListenerSet implements GameListener {

	/**
	 * Maps each listener to its ConnectionHandle, with keys matched by the listener's equals and
	 * hashCode.
	 */
	private final Map listeners = new HashMap();

	public ListenerSet() {
	}

	void register(GameListener listener, ByteMessageListener connection) {
		listeners.put(listener, connection);
	}

	void unregister(GameListener listener) {
		listeners.remove(listener);
	}

	@Override
	public void onConnectionEstablished(ByteMessageListener conn) {
		for (Object O : listeners.entrySet()) {
			final Map.Entry entry = (Map.Entry)O;
			((GameListener)entry.getKey()).onConnectionEstablished((ByteMessageListener)entry.getValue());
		}
	}

	@Override
	public void onError(ClientErrorCode error) {
		// Callbacks go out in HashMap iteration order, not in registration order.
		for (Object O : listeners.keySet()) {
			((GameListener)O).onError(error);
		}
	}

	@Override
	public void onPlayerRemoved() {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onPlayerRemoved();
		}
	}

	@Override
	public void onData(byte[] data) {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onData(data);
		}
	}

	@Override
	public void onMessage(ConnectionMessage message) {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onMessage(message);
		}
	}

	@Override
	public void onShutdown(ShutdownReason reason) {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onShutdown(reason);
		}
	}

	@Override
	public void onDisconnected() {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onDisconnected();
		}
	}

	@Override
	public void onDisposed() {
		for (Object O : listeners.keySet()) {
			((GameListener)O).onDisposed();
		}
	}

	boolean isEmpty() {
		return listeners.isEmpty();
	}

	/**
	 * Returns null for a listener that is not registered.
	 */
	ByteMessageListener getConnection(GameListener l) {
		return (ByteMessageListener)listeners.get(l);
	}
}
