package app.session;

import app.job.SessionId;
import app.util.Preconditions;
import messaging.Message2;
import messaging.Messenger;

/**
 * Base for proxies that route messages through a Messenger: to the server, to table or
 * partition sessions, or to the queue.
 */
public abstract class AbstractProxy implements GameSession {

	private Messenger router;

	public AbstractProxy(Messenger router) {
		// Rejects a null router at construction, so the send methods have a router from the start.
		Preconditions.checkNotNull(router);
		this.router = router;
	}

	protected void sendToServer(Message2 message) {
		router.routeServer(message);
	}

	protected void sendToClient(Message2 message) {
		router.routeSession(SessionId.forTables(), message);
	}

	protected void sendToPartition(Message2 message) {
		router.routeSession(SessionId.forPartitions(), message);
	}

	protected void sendToQueue(Message2 message) {
		router.routeQueue(message);
	}

	/**
	 * Replaces the router used by every send method, so later sends go to the new router.
	 */
	public void setRouter(Messenger router) {
		this.router = router;
	}

}
