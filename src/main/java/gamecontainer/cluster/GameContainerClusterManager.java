/*
 * Keeps the client's game container connections by container id, the node each container was found
 * on, and in-flight node lookups. join creates a connection, registers itself to drop it on
 * disposal, and asks requestNode for its node; requestNode answers from the node cache or sends
 * one StatusNotification per container and gathers waiting listeners until onNodeResponse,
 * onNodeFailure or the timeout task settles the lookup. Node and service loss tear down the
 * affected connections, and shutdown disposes them all without their join callbacks' onDisposed.
 * One counter numbers both connections and lookups.
 */
package gamecontainer.cluster;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Node;

import app.delayed.api.DelayedScheduler;
import app.delayed.api.ScheduledToken;
import exception.ExceptionHandler;
import app.error2.ClientErrorCode;
import app.executor.SerialExecutor;
import app.lifecycle.ConnectionStateListener;
import app.listener2.GameListener;
import app.log.Logger2;
import app.transport.DomainMessageSender;
import app.transport.WireConverter;
import gamecontainer.client.GameContainerConnection;
import gamecontainer.listener.GameContainerException;
import gamecontainer.listener.GameContainerListener;
import protocol.data.StatusNotification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GameContainerClusterManager implements GameContainerListener {
	/**
	 * Container id to GameContainerConnection; entries leave through onDisposed, shutdown or
	 * onServiceUnreachable.
	 */
	private final Map containers;
	/**
	 * Container id to the Node it was last located on; filled by every node response, even
	 * unmatched ones.
	 */
	private final Map nodes;
	/**
	 * Container id to its single in-flight PendingNodeRequest.
	 */
	private final Map pendingRequests;
	private final DomainMessageSender messenger;
	private final ExceptionHandler errorHandler;
	private final ConnectionStateListener lifecycle;
	private final DelayedScheduler scheduler;
	final SerialExecutor executor;
	/**
	 * Shared by join and requestNode. Example: the first join takes 0 for the connection and its
	 * lookup then takes 1.
	 */
	private int nextRequestId = 0;

	public GameContainerClusterManager(DomainMessageSender messenger,
			ExceptionHandler errorHandler, ConnectionStateListener lifecycle,
			DelayedScheduler scheduler, SerialExecutor executor) {
		this.messenger = messenger;
		this.errorHandler = errorHandler;
		this.lifecycle = lifecycle;
		this.scheduler = scheduler;
		this.executor = executor;
		containers = new HashMap();
		nodes = new HashMap();
		pendingRequests = new HashMap();
	}

	@Override
	public void onCreated(Object container) {
	}

	/**
	 * Called from a connection's dispose with its container id, which is the key in containers.
	 */
	@Override
	public void onDisposed(Object container) {
		getLogger().trace("Removing gamecontainer: " + container);
		containers.remove(container);
	}

	/**
	 * Throws rather than returning null for an unknown id.
	 */
	public GameContainerConnection getContainer(ContainerId containerId)
			throws GameContainerException {
		GameContainerConnection connection = (GameContainerConnection) containers
				.get(containerId);
		if (connection == null) {
			throw new GameContainerException(containerId,
					"Game container not found.");
		}

		return connection;
	}

	/**
	 * A cached node answers at once, inside this call. Otherwise a later caller for the same
	 * container is added to the existing lookup instead of sending another notification.
	 */
	public void requestNode(ContainerId containerId,
			GameContainerNodeListener listener) {
		Node node = (Node) nodes.get(containerId);
		if (node != null) {
			listener.onLocated(containerId, node);
		} else {
			PendingNodeRequest pending = (PendingNodeRequest) pendingRequests
					.get(containerId);
			if (pending == null) {
				int requestId = nextRequestId++;
				StatusNotification notification = new StatusNotification(
						WireConverter.toWireId(containerId), requestId);

				messenger.send(notification);

				// Runs NodeRequestCallback after 10000 unless a response or failure cancels it
				// first.
				ScheduledToken timeoutHandle = scheduler.schedule(
						new NodeRequestCallback(this, containerId, requestId),
						10000L);

				pending = new PendingNodeRequest(requestId, timeoutHandle);
				pendingRequests.put(containerId, pending);
			}

			pending.addListener(listener);
		}
	}

	/**
	 * A second join for an id already held fails with PLAYER_ALREADY_JOINED and leaves the
	 * existing connection untouched.
	 */
	public void join(ContainerId containerId, GameListener listener) {
		if (containers.containsKey(containerId)) {
			listener.onError(ClientErrorCode.PLAYER_ALREADY_JOINED);
		} else {
			if (getLogger().isEnabled()) {
				getLogger().trace(
						"Creating new game container with id: " + containerId);
			}

			GameContainerConnection connection = new GameContainerConnection(
					nextRequestId++, messenger, containerId, listener,
					errorHandler, lifecycle, executor, scheduler);
			// Registering the manager lets the connection's dispose remove its own map entry.
			connection.addListener(this);
			// Stored before requestNode, whose cached path calls onLocated synchronously, so the
			// connection is already in the map when its connect request goes out.
			containers.put(containerId, connection);
			requestNode(containerId, connection);
		}
	}

	/**
	 * Pending lookups are cancelled and dropped with no callback to their listeners, unlike in
	 * onServiceUnreachable.
	 */
	public void shutdown() {
		nodes.clear();

		for (PendingNodeRequest pending : (Collection<PendingNodeRequest>) pendingRequests
				.values()) {
			scheduler.cancel(pending.timeoutHandle);
		}
		pendingRequests.clear();

		// Connections are copied and the map cleared first, so the loop does not depend on what
		// dispose does to the map.
		Iterator iterator = new HashSet(containers.values()).iterator();
		containers.clear();

		GameContainerConnection connection;
		while (iterator.hasNext()) {
			connection = (GameContainerConnection) iterator.next();
			// Unhooked first so dispose does not call back into onDisposed; dispose(false) skips
			// the join callback's onDisposed.
			connection.removeListener(this);
			connection.dispose(false);
		}
	}

	public boolean hasContainer(ContainerId containerId) {
		return (GameContainerConnection) containers.get(containerId) != null;
	}

	public void onNodeResponse(int requestId, ContainerId containerId, Node node) {
		// Cached before the request check, so an unmatched reply still updates the node used by
		// later requestNode calls.
		nodes.put(containerId, node);

		PendingNodeRequest pending = (PendingNodeRequest) pendingRequests
				.get(containerId);
		// Only the lookup with the matching id is settled; a reply for an older id leaves the
		// current lookup waiting for its own answer or timeout.
		if (pending == null || pending.requestId != requestId) {
			getLogger()
					.debug("Got GameContainerClusterNodeResponse for non existing request, gamecontainerId "
							+ containerId + ", requestId " + requestId + ", nodeId " + node);
		} else {
			pendingRequests.remove(containerId);

			scheduler.cancel(pending.timeoutHandle);

			for (GameContainerNodeListener listener : (List<GameContainerNodeListener>) pending.listeners) {
				listener.onLocated(containerId, node);
			}
		}
	}

	/**
	 * Also reached from the lookup timeout; unlike a response, it caches nothing.
	 */
	public void onNodeFailure(int requestId, ContainerId containerId,
			ClientErrorCode reason) {
		getLogger().debug(
				"Node for gamecontainer " + containerId + " not found. Reason: "
						+ reason);

		PendingNodeRequest pending = (PendingNodeRequest) pendingRequests
				.get(containerId);
		if (pending == null || pending.requestId != requestId) {
			getLogger()
					.debug("Got GameContainerClusterNodeIdNotFound for non existing request, gamecontainerId "
							+ containerId
							+ ", requestId "
							+ requestId
							+ ", reason " + reason);
		} else {
			pendingRequests.remove(containerId);
			scheduler.cancel(pending.timeoutHandle);

			for (GameContainerNodeListener listener : (List<GameContainerNodeListener>) pending.listeners) {
				listener.onLocateFailed(containerId, reason);
			}
		}
	}

	/**
	 * Resolved on each call instead of being held in a field.
	 */
	final Logger2 getLogger() {
		return DependencySingleton.getInstance().resolveFor(this);
	}

	/**
	 * Iterates a copy of nodes because matching entries are removed in the loop; each container on
	 * the lost node gets onUnreachable, which can dispose it and so remove it from containers
	 * through onDisposed.
	 */
	public void onNodeUnreachable(Node node) {
		getLogger().info("Cluster node unreachable: " + node);

		Map.Entry entry;
		for (Iterator iterator = new HashMap(nodes).entrySet().iterator(); iterator
				.hasNext();) {
			entry = (Map.Entry) iterator.next();

			if (node.equals(entry.getValue())) {
				nodes.remove(entry.getKey());

				GameContainerConnection connection = (GameContainerConnection) containers
						.get(entry.getKey());
				if (connection != null) {
					connection.onUnreachable();
				}
			}
		}
	}

	public void onServiceUnreachable() {
		Map.Entry entry;

		if (getLogger().isEnabled()) {
			getLogger().trace("Service unreachable");
		}

		// Failing the listeners first disposes connections still waiting for a node; those leave
		// containers before the copy below is made.
		for (Iterator iterator = pendingRequests.entrySet().iterator(); iterator
				.hasNext();) {
			entry = (Map.Entry) iterator.next();
			scheduler.cancel(((PendingNodeRequest) entry.getValue()).timeoutHandle);

			for (GameContainerNodeListener listener : (List<GameContainerNodeListener>) ((PendingNodeRequest) entry
					.getValue()).listeners) {
				listener.onLocateFailed((ContainerId) entry.getKey(),
						ClientErrorCode.CONNECTION_FAILED);
			}
		}
		pendingRequests.clear();

		GameContainerConnection connection;
		// A copy is needed because onUnreachable can end in dispose, which removes the connection
		// from containers during the loop.
		for (Iterator iterator = new ArrayList(containers.values()).iterator(); iterator
				.hasNext();) {
			connection = (GameContainerConnection) iterator.next();
			connection.onUnreachable();
		}
		containers.clear();
		nodes.clear();
	}
}
