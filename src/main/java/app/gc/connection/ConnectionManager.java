/*
 * Keeps one GameContainerConnection per container id and hands each caller its own
 * ConnectionHandle onto it. connect looks up or builds the shared connection, and the handle then
 * registers and attaches its listener. A connection calls removeConnection on itself when
 * disposed. After that, the next connect for that id builds a new one that starts again in
 * DISCONNECTED. Every connection this manager creates shares the one scheduler.
 */
package app.gc.connection;

import app.error2.ByteMessageListener;
import app.gc.api.ConnectionFactory;
import app.listener2.GameListener;
import app.logging.Log;
import app.model.ServerCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class ConnectionManager implements ConnectionFactory {

	private final ServerCallback containerRegistry;
	/**
	 * Keys are container ids autoboxed to Long, and values are GameContainerConnection.
	 */
	private final Map connections = new HashMap();
	private final ScheduledExecutorService scheduler;

	public ConnectionManager(ServerCallback containerRegistry) {
		// One scheduler thread for every connection, so all their tasks run one at a time in queue
		// order.
		this(containerRegistry, Executors.newSingleThreadScheduledExecutor());
	}

	public ConnectionManager(ServerCallback containerRegistry, ScheduledExecutorService scheduler) {
		this.containerRegistry = containerRegistry;
		this.scheduler = scheduler;
	}

	@Override
	public ByteMessageListener connect(long gcId, GameListener listener) {
		// Each call returns a new handle, even when the container connection is shared with
		// earlier callers.
		return new ConnectionHandle(getOrCreateConnection(gcId), listener);
	}

	private GameContainerConnection getOrCreateConnection(long gcId) {
		Log.getInstance().debug(this, "Setup connection for gcId: " + gcId);
		final GameContainerConnection connection;
		if (connections.containsKey(gcId)) {
			Log.getInstance().debug(this, "Connection exists.");
			connection = (GameContainerConnection)connections.get(gcId);
		} else {
			Log.getInstance().debug(this, "Create new connection.");
			// Each connection gets its own listener set, so listeners of different containers
			// never see each other's events.
			final ListenerSet listeners = new ListenerSet();
			connection = new GameContainerConnection(gcId, containerRegistry, this, listeners, scheduler);
			connections.put(gcId, connection);
		}

		return connection;
	}

	public void removeConnection(GameContainerConnection connection) {
		Log.getInstance().debug(this, "Disposing connection: " + connection);
		// Removes by id, so any connection stored under the same id is dropped.
		connections.remove(connection.getContainerId());
	}
}
