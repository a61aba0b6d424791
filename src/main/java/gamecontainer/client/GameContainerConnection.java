/*
 * Drives one client's join to a game container and carries its traffic once joined. The cluster
 * manager's lookup calls onLocated or onLocateFailed; onLocated sends the connect request with
 * requestId to the node and schedules a timeout, and onJoined moves to the joined state, cancels
 * the timeout and hands the join callback a MessageForwarder. While joined, send goes out to the
 * node, and incoming data, system messages, shutdown, removal and unreachability go to the join
 * callback; the ending events finish in dispose, which notifies registered GameContainerListeners
 * and nulls the callback. Exceptions from the join callback go to the error handler.
 */
package gamecontainer.client;

import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Node;

import app.delayed.api.DelayedScheduler;
import app.delayed.api.ScheduledToken;
import exception.ExceptionHandler;
import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.executor.SerialExecutor;
import app.lifecycle.ConnectionStateListener;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.log.Logger2;
import app.transport.DomainMessageSender;
import app.transport.WireConverter;
import gamecontainer.cluster.ContainerId;
import gamecontainer.cluster.GameContainerNodeListener;
import gamecontainer.listener.GameContainerListener;
import protocol.data.BinaryPropertyMessage;
import protocol.data.IntPropertyUpdate;
import protocol.data.RequestIdNotification;

import java.util.ArrayList;
import java.util.List;

public class GameContainerConnection implements GameContainerNodeListener,
		ByteMessageListener {
	/**
	 * Resolved once per connection at construction; the connect timeout task also logs through it.
	 */
	final Logger2 logger = DependencySingleton.getInstance().resolveFor(this);

	private ContainerId containerId;
	/**
	 * Nulled by dispose and never set again, so isJoined stays false afterwards and later events
	 * are discarded.
	 */
	private GameListener joinCallback;
	private final DomainMessageSender messenger;
	private Node node;
	private final ExceptionHandler errorHandler;
	private final List listeners;
	// 0 = waiting for node location, 1 = connect request sent, 2 = joined
	private int state;
	private final ConnectionStateListener lifecycle;
	final SerialExecutor executor;
	private final DelayedScheduler scheduler;
	/**
	 * Set by onLocated while a connect request is outstanding; onJoined cancels and clears it, and
	 * dispose cancels it if set.
	 */
	private ScheduledToken timeoutHandle;

	/**
	 * Sent with the connect request; onJoinFailed ignores failures carrying any other id.
	 */
	final int requestId;

	public GameContainerConnection(int requestId,
			DomainMessageSender messenger, ContainerId containerId,
			GameListener joinCallback, ExceptionHandler errorHandler,
			ConnectionStateListener lifecycle, SerialExecutor executor,
			DelayedScheduler scheduler) {
		this.requestId = requestId;
		this.messenger = messenger;
		this.containerId = containerId;
		this.joinCallback = joinCallback;
		this.lifecycle = lifecycle;
		this.errorHandler = errorHandler;
		listeners = new ArrayList();
		this.executor = executor;
		this.scheduler = scheduler;
		state = 0;
	}

	/**
	 * Wraps the bytes with the container's wire id and sends them to the located node; before
	 * joining or after dispose they are dropped.
	 */
	public void send(byte[] bytes) {
		if (isJoined()) {
			BinaryPropertyMessage message = new BinaryPropertyMessage(
					WireConverter.toWireId(containerId), bytes);
			messenger.sendToNode(node, message);
		} else {
			logger.trace("Discarding message request, not joined");
		}
	}

	/**
	 * Tells the node first, then disposes with notifyDisposed true, so the join callback's
	 * onDisposed also runs.
	 */
	public void close() {
		if (isJoined()) {
			RequestIdNotification request = new RequestIdNotification(
					WireConverter.toWireId(containerId));
			messenger.sendToNode(node, request);

			dispose(true);
		} else {
			logger.trace("Discarding disconnect request, not joined");
		}
	}

	/**
	 * Runs in any state: it cancels a pending connect timeout, resets the lifecycle, tells each
	 * registered listener, which for the cluster manager removes this connection from its map, and
	 * then drops all listeners.
	 */
	public void dispose(boolean notifyDisposed) {
		logger.debug("Disposing game container: " + containerId);

		if (timeoutHandle != null) {
			scheduler.cancel(timeoutHandle);
		}

		lifecycle.onReset();

		for (GameContainerListener listener : (List<GameContainerListener>) listeners) {
			listener.onDisposed(containerId);
		}
		listeners.clear();

		try {
			if (joinCallback != null && notifyDisposed) {
				joinCallback.onDisposed();
			}
		} catch (RuntimeException e) {
			errorHandler.onException(e);
		} finally {
			// Cleared whether or not onDisposed ran or threw, so isJoined is false from here on.
			joinCallback = null;
		}
	}

	/**
	 * Delivers data from the container to the join callback's onData; nothing is sent to the node.
	 */
	public void sendApplicationMessage(byte[] message) {
		if (isJoined()) {
			try {
				joinCallback.onData(message);
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}
		} else {
			logger.trace("Discarding application message, not joined");
		}
	}

	/**
	 * Hands a system message to the join callback only while joined.
	 */
	public void sendSystemMessage(ConnectionMessage message) {
		if (isJoined()) {
			try {
				joinCallback.onMessage(message);
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}
		} else {
			logger.trace("Discarding system message, not joined");
		}
	}

	/**
	 * The join callback gets onShutdown and then onDisposed from dispose.
	 */
	public void shutdown(ShutdownReason reason) {
		if (isJoined()) {
			try {
				joinCallback.onShutdown(reason);
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}

			dispose(true);
		} else {
			logger.trace("Discarding shutdown message, not joined");
		}
	}

	/**
	 * Tells the join callback the player was removed, then disposes with notifyDisposed true.
	 */
	public void onPlayerRemoved() {
		if (isJoined()) {
			try {
				joinCallback.onPlayerRemoved();
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}

			dispose(true);
		} else {
			logger.trace("Discarding player removed message, not joined");
		}
	}

	/**
	 * Accepted only in state 1, after the connect request went out; an early notification in state
	 * 0 or a repeat in state 2 is logged and dropped.
	 */
	public void onJoined(int requestId) {
		if (state == 1) {
			logger.debug("Connected to gamecontainer " + containerId);

			// Set before the callback runs, so isJoined already holds inside
			// onConnectionEstablished.
			state = 2;

			if (timeoutHandle != null) {
				scheduler.cancel(timeoutHandle);
				timeoutHandle = null;
			}

			try {
				lifecycle.onDisconnect();
				// The callback gets a MessageForwarder, so its sends and closes run later on the
				// serial executor and come back into send and close here.
				joinCallback
						.onConnectionEstablished(new MessageForwarder(executor, this));
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}
		} else {
			logger.debug("Got join notification in wrong state: " + state
					+ ". Discarding...");
		}
	}

	public void onJoinFailed(int requestId, ClientErrorCode reason) {
		// Accepted only for this connection's own request id and before joining. Example: with
		// requestId 4, a failure for id 3 is dropped, as is any failure arriving in state 2.
		if (this.requestId != requestId || (state != 0 && state != 1)) {
			logger.debug("Got join failed notification in wrong state: "
					+ state + ". Discarding...");
		} else {
			logger.debug("Connect failed to gamecontainer " + containerId
					+ " Reason: " + reason);

			try {
				joinCallback.onError(reason);
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}

			dispose(true);
		}
	}

	/**
	 * Once joined this reports a disconnect and disposes; before joining it is turned into a
	 * failed join with CONNECTION_FAILED.
	 */
	public void onUnreachable() {
		if (isJoined()) {
			logger.debug("Disconnected from gamecontainer " + containerId);

			try {
				joinCallback.onDisconnected();
			} catch (RuntimeException e) {
				errorHandler.onException(e);
			}
			dispose(true);
		} else {
			onJoinFailed(requestId, ClientErrorCode.CONNECTION_FAILED);
		}
	}

	/**
	 * Adds each listener at most once; the cluster manager registers itself here to learn of
	 * disposal.
	 */
	public void addListener(GameContainerListener listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Removing a listener that is not registered only logs.
	 */
	public void removeListener(GameContainerListener listener) {
		if (!listeners.remove(listener)) {
			logger.info("Failed to remove listener " + listener
					+ ", current listeners: " + listeners);
		}
	}

	/**
	 * Needs both a join callback and state 2; after dispose the state stays 2 but the null
	 * callback makes this false.
	 */
	private boolean isJoined() {
		if (joinCallback == null) {
			return false;
		} else if (state != 2) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Acts only on the first location, in state 0. The wire id comes from this connection's own
	 * containerId; the argument is only passed to the timeout callback for its log line.
	 */
	public void onLocated(ContainerId containerId, Node node) {
		if (state == 0) {
			state = 1;
			this.node = node;

			IntPropertyUpdate connect = new IntPropertyUpdate(
					WireConverter.toWireId(this.containerId), requestId);
			messenger.sendToNode(node, connect);

			// Unless onJoined or dispose cancels it, the scheduler fires ConnectRequestCallback
			// after 10000, which leads to onJoinFailed with TIMED_OUT.
			timeoutHandle = scheduler.schedule(new ConnectRequestCallback(this,
					containerId, node), 10000L);
		} else {
			logger.debug("Got gamecontainer location in wrong state: " + state
					+ ". Discarding...");
		}
	}

	/**
	 * A lookup failure counts only while still waiting for a location; in state 1 or 2 it is
	 * logged and ignored.
	 */
	public void onLocateFailed(ContainerId containerId, ClientErrorCode reason) {
		if (state == 0) {
			onJoinFailed(requestId, reason);
		} else {
			logger.debug("Got gamecontainer location failed in wrong state: "
					+ state + ". Discarding...");
		}
	}

}
