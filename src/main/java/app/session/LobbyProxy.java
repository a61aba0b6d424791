/*
 * Keeps one lobby connection for the client and turns lobby callbacks into messages for the server
 * session. connect asks the ServerCallback to join the lobby, with this proxy as the listener. On
 * success, handleRequest stores the LobbyRequests handle and fires CONNECTION_ESTABLISHED; on
 * failure, handleError fires CONNECTION_FAILED. Registering and removing interests needs a stored
 * handle and a proxy that onStop has not marked disposed. onLobbyUpdate forwards lobby updates to
 * the server as SeatingInfoMessage, and maps node interests from their fixed id back to the stored
 * node index.
 */
package app.session;

import app.lobby.connection.ReconnectDelayPolicy;
import app.lobby.listener.LobbyEventListener;
import app.lobby.listener.LobbyUpdateListener;
import app.lobby2.InterestKey;
import app.lobby2.LobbyErrorCode;
import app.lobby2.LobbyRequests;
import lobby3.LobbySubscription;
import app.lobby4.LobbyId;
import app.logging.Log;
import app.messages2.SeatingInfoMessage;
import app.model.ServerCallback;
import app.text.RoomMessage;
import app.text.TableObjectMessage;
import java.util.List;
import lobby.LobbyNodeList;
import messaging.MessageFilter;
import messaging.Messenger;
import lobbymessages.SummaryMessage;
import sessionmessage.IndexedItemsMessage;
import sessionmessage.ItemListMessage;
import sessionmessage.PingMessage;
import sessionmessage.ReconnectMessage;

public class LobbyProxy extends ReconnectingProxy implements LobbyEventListener, LobbyUpdateListener {

	private final Log logger2 = Log.getInstance();
	private final LobbyId lobby;
	private boolean disposed;
	/**
	 * Index of the last registered node interest; -1 means none was registered, which makes
	 * deregisterNodeInterest return early. Node interests are subscribed under the fixed id 1000,
	 * and onLobbyUpdate maps that id back to this value.
	 */
	private int nodeId = -1;
	private final ServerCallback serverCallback;
	/**
	 * Set by handleRequest; it stays null until the first successful join, which keeps
	 * isConnected2 false until then.
	 */
	private LobbyRequests lobbyConnection;
	private List sessions;
	private Callback2 callback;

	LobbyProxy(LobbyId lobby, List sessions, ServerCallback serverCallback, Messenger inbound, Messenger outbound, Callback2 callback) {
		super(inbound, outbound);
		this.serverCallback = serverCallback;
		this.lobby = lobby;
		this.sessions = sessions;
		this.callback = callback;
	}

	/**
	 * Reconnection of this proxy uses unlimited retries.
	 */
	@Override
	public ReconnectDelayPolicy getReconnectPolicy() {
		return ReconnectDelayPolicy.UNLIMITED_RETRY;
	}

	/**
	 * Runs the shared callback before asking for a new lobby join, so each reconnect attempt goes
	 * through connect.
	 */
	@Override
	public void sendLoginRequest(ReconnectMessage message) {
		callback.call();
		connect();
	}

	/**
	 * Passes this proxy as the listener, so the outcome comes back through handleRequest or
	 * handleError.
	 */
	public void connect() {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Trying to connect lobby: " + lobby.getDescriptor());
		}
		serverCallback.onLobbyJoin(lobby.getDescriptor(), sessions, this);
	}

	public void setLobbyConnection(LobbyRequests lobbyConnection) {
		this.lobbyConnection = lobbyConnection;
	}

	/**
	 * Subscribes the message's items under its index, which is used both as the query id and as
	 * the second subscribe argument; when not connected it only logs and drops the request.
	 */
	public void registerQueryInterest(IndexedItemsMessage message) {
		if (!isConnected2()) {
			if (Log.isError(this)) {
				logger2.warn(this, "Lobby Invalid! Failed to register interest for query with id " + message.getIndex());
			}
			return;
		}
		if (Log.isDebug(this)) {
			logger2.debug(this, "Registering lobby query interests with id " + message.getIndex() + " on lobby: "
					+ lobby.getDescriptor());
		}
		int queryId = message.getIndex();
		List items = message.getItems();
		lobbyConnection.subscribe(queryId, queryId, items, this);
	}

	public void deregisterQueryInterest(SummaryMessage message) {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Deregistering lobby query interest with id " + message.getQueryId() + " on lobby: "
					+ lobby.getDescriptor());
		}
		if (!isConnected2()) {
			return;
		}
		int queryId = message.getQueryId();
		lobbyConnection.unsubscribe(queryId);
	}

	public void registerNodeInterest(ItemListMessage message) {
		if (!isConnected2()) {
			if (Log.isError(this)) {
				logger2.warn(this, "Lobby Invalid! Failed to register lobby node interests for node with id "
						+ message.getPlayer());
			}
			return;
		}
		if (Log.isDebug(this)) {
			logger2.debug(this, "Registering lobby node interests with node id " + message.getPlayer() + " on lobby: " + lobby.getDescriptor());
		}
		InterestKey interestKey = message.getPlayer();
		int index = message.getIndex();
		List items = message.getItems();
		// Stored before subscribing so that updates under id 1000 can be reported with this index;
		// for example, index 7 becomes subscription 7.
		nodeId = index;
		lobbyConnection.subscribeInterest(1000, interestKey, items, this);
	}

	public void deregisterNodeInterest(PingMessage message) {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Deregistering lobby node interests on lobby: " + lobby.getDescriptor());
		}
		// Returns without unsubscribing when there is no live connection or when no node interest
		// was ever registered.
		if (!isConnected2() || nodeId == -1) {
			return;
		}
		lobbyConnection.unsubscribe(1000);
	}

	/**
	 * On a successful join, the handle is stored and disposed is cleared before the state event,
	 * so anything run during CONNECTION_ESTABLISHED already sees isConnected2 as true.
	 */
	@Override
	public void handleRequest(LobbyRequests requests) {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Connected to lobby: " + lobby.getDescriptor());
		}
		setLobbyConnection(requests);
		disposed = false;
		handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);
	}

	/**
	 * Hook that announces this lobby to the server session with a RoomMessage.
	 */
	@Override
	protected void onConnected() {
		sendToServer(new RoomMessage(lobby));
	}

	@Override
	public void handleError(LobbyErrorCode error) {
		if (Log.isError(this)) {
			logger2.warn(this, "Connection failed for lobby: " + lobby.getDescriptor() + " with reason: " + error.toString());
		}
		handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
	}

	/**
	 * Reports the lobby connection as lost: the state event goes first, then a TableObjectMessage
	 * for this lobby is sent to the server.
	 */
	@Override
	public void onStart() {
		if (Log.isError(this)) {
			logger2.warn(this, "Lost connection to lobby: " + lobby.getDescriptor());
		}
		handleEvent(ConnectionStateEvent.CONNECTION_LOST);
		sendToServer(new TableObjectMessage(lobby));
	}

	/**
	 * Marks the proxy disposed, which makes the register and deregister methods skip the lobby
	 * until handleRequest clears the flag.
	 */
	@Override
	public void onStop() {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Lobby " + lobby.getDescriptor() + " disposed.");
		}
		disposed = true;
	}

	@Override
	public void onLobbyUpdate(int queryId, List created, List deleted, List updated) {
		if (Log.isDebug(this)) {
			logger2.debug(this, "Lobby: " + lobby.getDescriptor() + " was updated");
			logger2.debug(this, "       * " + lobby.getDescriptor() + " - created: " + created.size());
			logger2.debug(this, "       * " + lobby.getDescriptor() + " - updated: " + updated.size());
			logger2.debug(this, "       * " + lobby.getDescriptor() + " - deleted: " + deleted.size());
		}
		// Node interest updates arrive under the fixed id 1000
		if (queryId == 1000) {
			// Example: after registerNodeInterest with index 7, an update with query id 1000 is
			// reported under id 7; other ids pass through unchanged.
			queryId = nodeId;
		}
		// Only the deleted list is wrapped through LobbyNodeList; the created and updated lists go
		// into SeatingInfoMessage as they came.
		List wrappedDeleted = LobbyNodeList.wrapNodes(deleted);
		LobbySubscription subscription = new LobbySubscription(lobby, queryId);
		sendToServer(new SeatingInfoMessage(lobby, subscription, created, wrappedDeleted, updated));
	}

	/**
	 * Interest failures are only logged; no state event is raised and nothing is sent to the
	 * server.
	 */
	@Override
	public void onLobbyError(int queryId, LobbyErrorCode error) {
		if (Log.isError(this)) {
			logger2.warn(this, "Lobby interest failed on queryId " + queryId + " for lobby " + lobby.getDescriptor() + ". Reason: " + error);
		}
	}

	/**
	 * The filter is keyed by this lobby's id.
	 */
	@Override
	public MessageFilter getMessageFilter() {
		return new MessageFilter(lobby);
	}

	/**
	 * True only after a join has stored a request handle and while onStop has not marked the proxy
	 * disposed.
	 */
	private boolean isConnected2() {
		return lobbyConnection != null && !disposed;
	}

}
