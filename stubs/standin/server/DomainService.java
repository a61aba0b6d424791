// Part of the stand-in for the operator's game server (see StandinServer): the "poker" service of
// one logged-in client. Answers the client's lobby and game-container notifications (the records
// of protocol.data and protocol) from the data in Casino: lobby node lookups, lobby meta data,
// lobby joins, query and node interests (a snapshot, then updates when a row changes), container
// node lookups, container joins and leaves, container info and the containers the player is in.
// Messages inside a joined container go to TableHost.
package standin.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import protocol.InterestUnsubscribeRequest;
import protocol.LobbyConnectRequest;
import protocol.LobbyMetaDataRequest;
import protocol.NodeInterestRequest;
import protocol.QueryInterestRequest;
import protocol.VelveNixNodeIdRequest;
import protocol.data.BinaryPropertyMessage;
import protocol.data.BinaryResponse;
import protocol.data.CountNotification;
import protocol.data.DoubleNamedBytes;
import protocol.data.GameContainerClusterNodeStatus;
import protocol.data.GameContainerShutdown;
import protocol.data.GameContainerShutdownReason;
import protocol.data.IntPropertyResponse;
import protocol.data.IntPropertyUpdate;
import protocol.data.JoinedGameContainersMessage;
import protocol.data.ListBlock;
import protocol.data.LobbyId;
import protocol.data.LobbyMetaDataFailReason;
import protocol.data.LobbyMetaDataFailure;
import protocol.data.LobbyNodeId;
import protocol.data.LobbyNodeUpdate;
import protocol.data.LobbyNodeUpdateType;
import protocol.data.LobbyProperty;
import protocol.data.NamedPair;
import protocol.data.PropertyData;
import protocol.data.Quad;
import protocol.data.RequestId;
import protocol.data.RequestIdNotification;
import protocol.data.RequestVelveNixNodeFailReason;
import protocol.data.RequestVelveNixNodeFailure;
import protocol.data.StatusNotification;
import protocol.data.Triple;
import protocol.data.ValueNotification;
import protocol.message.NotificationVisitor;

final class DomainService implements NotificationVisitor, Casino.Listener {
	static final String SERVICE = "poker";

	/** An interest the client registered in a joined lobby: a query's rows, or one row. */
	private static final class Interest {
		final String lobby;
		final int lobbyHandle;
		final int requestId;
		final Integer queryId;
		final long nodeId;
		final List entries;

		Interest(String lobby, int lobbyHandle, int requestId, Integer queryId, long nodeId, List entries) {
			this.lobby = lobby;
			this.lobbyHandle = lobbyHandle;
			this.requestId = requestId;
			this.queryId = queryId;
			this.nodeId = nodeId;
			this.entries = entries;
		}

		boolean covers(Casino.Item item) {
			return queryId != null ? item.queries.contains(queryId) : item.id == nodeId;
		}
	}

	private final Casino casino;
	private final GfpSession session;
	private final TableHost tables;
	/** Joined lobbies by the handle the join reply gave them. */
	private final Map lobbies = new HashMap();
	/** Interests by "lobby handle/interest id". */
	private final Map interests = new HashMap();
	private int nextLobbyHandle = 1;
	/** Ids of the tournament rows this client has been sent, and when the last ones went. */
	private final List rowsSent = new ArrayList();
	private long rowsSentAt;
	/** Answers that wait for tournament rows: each one's tournaments, then the answer to send. */
	private final List afterRows = new ArrayList();

	DomainService(Casino casino, GfpSession session) {
		this.casino = casino;
		this.session = session;
		this.tables = new TableHost(casino, session, this);
		casino.addListener(this);
	}

	TableHost tables() {
		return tables;
	}

	void onMessage(int node, InputStream data) {
		Records.read(data).accept(this);
	}

	void closed() {
		casino.removeListener(this);
		tables.closed();
	}

	private void send(int node, byte[] record) {
		try {
			session.sendFromNode(SERVICE, node, record);
		} catch (IOException e) {
			StandinServer.log("send failed: " + e);
			session.close();
		}
	}

	/**
	 * Sends the player a message on the instant-message channel ("1", model.MessageChannel): the
	 * XML of a model.DirectPlayerMessage, which the client's table windows show in their
	 * notification popup.
	 */
	void notifyPlayer(String text) {
		String xml = "<DirectPlayerMessage><text>" + text.replace("&", "&amp;").replace("<", "&lt;")
				+ "</text></DirectPlayerMessage>";
		try {
			session.sendToService("1", xml.getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			StandinServer.log("notification not sent: " + e);
		}
	}

	/** Sends a game container's application message to the client. */
	void sendToContainer(int containerId, byte[] payload) {
		send(Casino.CONTAINER_NODE, Records.write(new BinaryPropertyMessage(new RequestId(containerId), payload)));
	}

	/** A container the client joined closed (a tournament's table at its end). */
	void containerShutDown(int containerId) {
		send(Casino.CONTAINER_NODE, Records.write(new GameContainerShutdown(new RequestId(containerId),
				GameContainerShutdownReason.EXTERNALLY_INITIATED)));
	}

	public void visit(VelveNixNodeIdRequest request) {
		int node = casino.lobbyNode(request.getLobbyName());
		if (node < 0) {
			send(Casino.CONTAINER_NODE, Records.write(new RequestVelveNixNodeFailure(request.getLobbyName(),
					RequestVelveNixNodeFailReason.LOBBY_NOT_FOUND, request.getRequestId())));
		} else {
			send(node, Records.write(new NamedPair(request.getLobbyName(), request.getRequestId(), node)));
		}
	}

	public void visit(LobbyMetaDataRequest request) {
		String lobby = request.getLobbyName();
		String data = casino.metaData(lobby, request.getKey());
		int node = Math.max(casino.lobbyNode(lobby), 0);
		if (data == null) {
			LobbyMetaDataFailReason reason = casino.lobbyNode(lobby) < 0 ? LobbyMetaDataFailReason.LOBBY_DOES_NOT_EXIST
					: LobbyMetaDataFailReason.LOBBY_META_DATA_DOES_NOT_EXIST;
			send(node, Records.write(new LobbyMetaDataFailure(lobby, request.getKey(), reason, request.getRequestId())));
		} else {
			send(node, Records.write(new DoubleNamedBytes(lobby, request.getKey(), data.getBytes(StandardCharsets.UTF_8),
					request.getRequestId())));
		}
	}

	public synchronized void visit(LobbyConnectRequest request) {
		int handle = nextLobbyHandle++;
		lobbies.put(Integer.valueOf(handle), request.getLobbyName());
		send(casino.lobbyNode(request.getLobbyName()), Records.write(new Triple(request.getRequestId(), request.getLobbyName(), handle)));
	}

	public void visit(QueryInterestRequest request) {
		subscribe(request.getLobbyId(), request.getInterestId(), request.getRequestId(), Integer.valueOf(request.getQueryId()), -1,
				request.hasEntries() ? request.getEntries() : null);
	}

	public void visit(NodeInterestRequest request) {
		subscribe(request.getLobbyId(), request.getInterestId(), request.getRequestId(), null, request.getNodeId().getValue(),
				request.hasEntries() ? request.getEntries() : null);
	}

	/** Registers the interest and answers with a snapshot of the rows it covers. */
	private synchronized void subscribe(int handle, int interestId, int requestId, Integer queryId, long nodeId, List entries) {
		String lobby = (String) lobbies.get(Integer.valueOf(handle));
		if (lobby == null) {
			StandinServer.log("interest in a lobby not joined: " + handle);
			return;
		}
		// the sng lobby's rows carry the tournament lobby's properties, which the client reads them
		// with (LobbyRowsHandler), whatever ids it asks for
		Interest interest = new Interest(lobby, handle, requestId, queryId, nodeId, Casino.SNG_LOBBY.equals(lobby) ? null : entries);
		interests.put(handle + "/" + interestId, interest);
		List updates = new ArrayList();
		for (Iterator it = casino.items(lobby).iterator(); it.hasNext();) {
			Casino.Item item = (Casino.Item) it.next();
			if (interest.covers(item)) {
				updates.add(update(item, LobbyNodeUpdateType.SNAPSHOT, interest.entries));
			}
		}
		send(casino.lobbyNode(lobby), Records.write(new ListBlock(handle, requestId, updates)));
		if (Casino.TOURNAMENT_LOBBY.equals(lobby)) {
			for (Iterator it = updates.iterator(); it.hasNext();) {
				rowsSent.add(Long.valueOf(((LobbyNodeUpdate) it.next()).getNodeId().getValue()));
			}
			rowsSentAt = System.currentTimeMillis();
			for (Iterator it = new ArrayList(afterRows).iterator(); it.hasNext();) {
				Object[] waiting = (Object[]) it.next();
				afterRows((List) waiting[0], (Runnable) waiting[1]);
				afterRows.remove(waiting);
			}
		}
	}

	/**
	 * Runs the task (an answer about these tournaments) once this client has been sent their rows
	 * in the tournament lobby, and a second later: the client reads the answer against the rows it
	 * holds, and takes rows in on a thread of their own.
	 */
	synchronized void afterRows(List tournaments, Runnable task) {
		for (Iterator it = tournaments.iterator(); it.hasNext();) {
			if (!rowsSent.contains(Long.valueOf(((Casino.Tournament) it.next()).id))) {
				afterRows.add(new Object[] {tournaments, task});
				return;
			}
		}
		// on the timer's thread: the task sends on this session, which this lock must not wait for
		Dealer.TIMER.schedule(task, Math.max(0, rowsSentAt + 1000 - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
	}

	public synchronized void visit(InterestUnsubscribeRequest request) {
		interests.remove(request.getLobbyId() + "/" + request.getInterestId());
	}

	/** Sends the changed row to every interest of this client that covers it. */
	public synchronized void changed(String lobby, Casino.Item item) {
		for (Iterator it = interests.values().iterator(); it.hasNext();) {
			Interest interest = (Interest) it.next();
			if (interest.lobby.equals(lobby) && interest.covers(item)) {
				List updates = new ArrayList();
				updates.add(update(item, LobbyNodeUpdateType.UPDATE, interest.entries));
				send(casino.lobbyNode(lobby), Records.write(new ListBlock(interest.lobbyHandle, interest.requestId, updates)));
			}
		}
	}

	/** A row with the asked-for properties it holds (all of them when none are named). */
	private static LobbyNodeUpdate update(Casino.Item item, LobbyNodeUpdateType type, List entries) {
		List properties = new ArrayList();
		for (Iterator it = item.properties.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			int id = ((Integer) entry.getKey()).intValue();
			if (entries == null || asks(entries, id)) {
				properties.add(new LobbyProperty(new LobbyId(id), (PropertyData) entry.getValue()));
			}
		}
		return new LobbyNodeUpdate(new LobbyNodeId(item.id), type, properties);
	}

	private static boolean asks(List entries, int id) {
		for (Iterator it = entries.iterator(); it.hasNext();) {
			if (((LobbyId) it.next()).getValue() == id) {
				return true;
			}
		}
		return false;
	}

	/** Container node lookup. */
	public void visit(StatusNotification request) {
		int container = request.getGameContainerId().getValue();
		GameContainerClusterNodeStatus status = casino.hasContainer(container) ? GameContainerClusterNodeStatus.OK
				: GameContainerClusterNodeStatus.UNKNOWN;
		send(Casino.CONTAINER_NODE, Records.write(new Quad(status, request.getGameContainerId(), request.getRequestId(), Casino.CONTAINER_NODE)));
	}

	/** Container join. */
	public void visit(IntPropertyUpdate request) {
		send(Casino.CONTAINER_NODE, Records.write(new IntPropertyResponse(request.getGameContainerId(), request.getRequestId())));
		tables.joined(request.getGameContainerId().getValue());
	}

	/** Container leave. */
	public void visit(RequestIdNotification request) {
		tables.left(request.getGameContainerId().getValue());
	}

	/** An application message to a joined container. */
	public void visit(BinaryPropertyMessage message) {
		tables.onMessage(message.getGameContainerId().getValue(), message.getPayload());
	}

	/**
	 * Container info: a tournament's first byte 1 tells the client it is a tournament (scheduled, or
	 * a sit & go's tournament) whose container it joins.
	 */
	public void visit(CountNotification request) {
		int container = request.getGameContainerId().getValue();
		byte[] info = casino.tournament(container) != null ? new byte[] {1} : new byte[0];
		send(Casino.CONTAINER_NODE, Records.write(new BinaryResponse(request.getGameContainerId(), info, request.getRequestId())));
	}

	/** The containers the player is in, asked for after each login. */
	public void visit(ValueNotification request) {
		send(Casino.CONTAINER_NODE, Records.write(new JoinedGameContainersMessage(null, tables.joinedContainers(), request.getValue())));
	}

	/**
	 * The player's containers changed (a registration): the client joins the tournament container
	 * of a new one (it skips the containers it has joined), so it hears the tournament start.
	 */
	void containersChanged() {
		send(Casino.CONTAINER_NODE, Records.write(new JoinedGameContainersMessage(null, tables.joinedContainers(), 0)));
	}
}
