/*
 * Client side of one tournament partition session. connectToPartition asks the ServerCallback for
 * a container and passes a listener that runs this proxy's callbacks on the Swing thread.
 * onConnectionEstablished then wraps the connection as the sender and requests the full state.
 * Client requests are encoded into bytes and written to the current container, while container
 * data is parsed and sent up through a MessageBuffer. That buffer first forwards only state
 * indications up to a StateCompleteIndication, then swaps to FilteredBuffer; each new connection
 * starts that cycle again. Connection changes feed the inherited state machine through
 * handleEvent.
 */
package app.session;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.job.SessionId;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.logging.Log;
import app.lobby4.TournamentKind;
import app.model.ServerCallback;
import app.net.messages2.MessageParser;
import app.text.ActivePlayerMessage;
import app.text.JoinPartitionSuccessMessage;
import app.text.PlayerMessage;
import app.text.NamedRequest;
import app.text.PlayerObjectMessage;
import java.io.IOException;
import messaging.ContextMessage;
import messaging.Message2;
import messaging.MessageEnvelope;
import messaging.MessageFilter;
import messaging.Messenger;
import message2.CloseMessage;
import message2.CounterMessage;
import message2.IntMessage;
import message2.LongOnlyMessage;
import app.gc.connection.ProxyErrorHandler;
import app.wiring.EdtRunnerLauncher;
import model2.ChipStackTopUpConfiguration;
import model2.TableKey;
import proxy2.ProxyHandler;
import request.AddonRequest;
import request.CancelTablePlayerListSubscriptionRequest;
import request.DeclineRebuyOfferRequest;
import request.GetTableForPlayerRequest;
import request.RebuyRequest;
import request.StateRequest;
import request.TablePlayerListSubscriptionRequest;
import sessionmessage.ChipStackTopUpMessage;
import sessionmessage.ClosedMessage;
import sessionmessage.DisconnectMessage;
import sessionmessage.HeartbeatMessage;
import sessionmessage.IdPairMessage;
import sessionmessage.ReconnectMessage;

public class PartitionProxy extends AbstractGameProxy implements GameListener {

	/**
	 * Called at the start of every sendLoginRequest, before the old container is dropped.
	 */
	private Callback2 callback;

	private MessageParser decoder;

	/**
	 * Starts as a ResettingBuffer. resetBuffer swaps in a FilteredBuffer after the first complete
	 * state, and onConnectionEstablished puts a fresh ResettingBuffer back.
	 */
	private MessageBuffer buffer = new ResettingBuffer(this);

	/**
	 * Current sender for encoded requests: a NullGameContainer until a connection is established,
	 * and a DisposedPartitionState while a reconnect is pending.
	 */
	protected GameContainerWrapper gameContainer = new NullGameContainer();

	protected SessionId sessionId;
	protected ServerCallback serverCallback;

	protected long partitionId;

	/**
	 * What the container is given: its calls reach this proxy on the Swing thread, as a table's
	 * do (GameProxy).
	 */
	private final GameListener onSwingThread = (GameListener) new ProxyHandler(new EdtRunnerLauncher(), new ProxyErrorHandler()).transform(this);

	/**
	 * The session id is derived from the partition id, so filters, dispatched messages and logs
	 * all refer to the same partition.
	 */
	public PartitionProxy(long partitionId, ServerCallback serverCallback, Messenger inbound, Messenger outbound, ProxyListener listener, Callback2 callback) {
		super(inbound, outbound, listener);
		this.partitionId = partitionId;
		this.serverCallback = serverCallback;
		decoder = new MessageParser();
		sessionId = SessionId.forPartition(this.partitionId);
		this.callback = callback;
	}

	/**
	 * Called once per new connection from onConnectionEstablished, unless the proxy is already
	 * disposed.
	 */
	protected void sendStateRequest() {
		byte[] bytes = encodeStateRequest();
		getSender().send(bytes);
	}


	/**
	 * Reports a successful join to the server session, with the kind from getTournamentKind, which
	 * subclasses can override.
	 */
	@Override
	protected void onConnected() {
		TournamentKind tournamentKind = getTournamentKind();

		sendToServer(new JoinPartitionSuccessMessage(sessionId, tournamentKind));
	}

	/**
	 * Notifies the partition sessions with a PlayerMessage carrying this session id; nothing else
	 * changes here.
	 */
	@Override
	void logMaxReconnectAttempts() {
		sendToPartition(new PlayerMessage(sessionId));

	}

	@Override
	public void onConnectionEstablished(ByteMessageListener connection) {
		handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);

		// The new container replaces whatever was there, including a DisposedPartitionState left
		// by sendLoginRequest.
		gameContainer = new DisposableGameContainer(connection, partitionId);

		// A fresh ResettingBuffer makes the state after this connection be collected again until
		// its StateCompleteIndication.
		buffer = new ResettingBuffer(this);

		if (Log.isError(this)) {
			Log.getInstance().info("Partition Proxy: Connection established. Change sessionid from tournament partition to gametable?");
		}

		// If the proxy was disposed while the connection was being made, the new container is
		// closed at once and no state is requested.
		if (isDisposed()) {
			Log.getInstance().debug(this, "Disconnecting parition proxy: " + sessionId
					+ " since it has already been disposed.");
			this.gameContainer.close();
		} else {
			sendStateRequest();
		}
	}

	@Override
	public void onError(ClientErrorCode error) {
		Log.getInstance().error(this, "Connection failed for partition: " + partitionId + " with reason :" + error);
		handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
	}

	/**
	 * Only feeds DISPOSED to the state machine; DisposedPartitionState calls it before onDisposed.
	 */
	@Override
	public void onPlayerRemoved() {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Disconnected partition: " + partitionId);
		}
		handleEvent(ConnectionStateEvent.DISPOSED);
	}

	@Override
	public void onData(byte[] bytes) {
		receiveData(bytes);
	}

	@Override
	public void onDisposed() {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Partition " + partitionId + " has been disposed");
		}
		// The sender is disposed first in every case, whether or not the application is told.
		getSender().dispose();

		// During a reconnect or after giving up, the disposal stays internal; otherwise the
		// application session gets an ActivePlayerMessage and onStop runs.
		if (isReconnecting() || isGivingUp()) {
			if (Log.isDebug(this))
				Log.getInstance().debug(this, "Game container " + sessionId + " disposed but avoided to send messages upwards.");
		} else {
			dispatch(SessionId.forApplication(), new ActivePlayerMessage(sessionId));

			onStop();
		}
	}

	/**
	 * System messages are passed up by name as a NamedRequest tied to this session.
	 */
	@Override
	public void onMessage(ConnectionMessage message) {

		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Got tournament partition system message: '" + message.getName() + "'");
		}

		dispatchUp(new NamedRequest(message.getName(), sessionId));
	}

	@Override
	public void onShutdown(ShutdownReason reason) {
		handleEvent(ConnectionStateEvent.DISPOSED);
	}

	/**
	 * The partition sessions are told with a PlayerObjectMessage before CONNECTION_LOST is fed to
	 * the state machine.
	 */
	@Override
	public void onDisconnected() {
		Log.getInstance().error(this, "Connection lost for partition: " + partitionId);

		sendToPartition(new PlayerObjectMessage(sessionId));
		handleEvent(ConnectionStateEvent.CONNECTION_LOST);
	}

	@Override
	public MessageFilter getMessageFilter() {
		return new MessageFilter(sessionId);
	}

	/**
	 * The state machine sees DISPOSED before the sender is closed.
	 */
	public void leavePartition(LongOnlyMessage messageLongOnly) {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "About to leave partition: " + partitionId);
		}
		handleEvent(ConnectionStateEvent.DISPOSED);

		getSender().close();

		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Game " + partitionId + " left");
		}
	}

	/**
	 * First connect; later attempts go through sendLoginRequest, which makes the same onLobbyInfo
	 * call with the same Swing-thread listener.
	 */
	public void connectToPartition() {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Trying to create a connection to partition: " + partitionId);
		}
		serverCallback.onLobbyInfo(partitionId, onSwingThread);
	}

	/**
	 * Only feeds FORCE_RECONNECT to the inherited state machine.
	 */
	public void resetReconnectAttempts(ClosedMessage message) {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Resetting handleReconnectSessionMessage counter for PartitionProxy " + sessionId
					+ ", starting attempts to handleReconnectSessionMessage.");
		}
		handleEvent(ConnectionStateEvent.FORCE_RECONNECT);
	}

	@Override
	public void sendLoginRequest(ReconnectMessage message) {
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Trying to handleReconnectSessionMessage partition: " + partitionId);
		}

		callback.call();
		// The old container is disposed and replaced by DisposedPartitionState. A close during the
		// reconnect then reports onPlayerRemoved and onDisposed back to this proxy.
		gameContainer.dispose();
		gameContainer = new DisposedPartitionState(this);

		serverCallback.onLobbyInfo(partitionId, onSwingThread);
	}

	public void onDisconnect(DisconnectMessage messageDisconnect) {
		// Sends the same StateRequest as sendStateRequest.
		byte[] bytes = encodeStateRequest();
		getSender().send(bytes);
	}

	/**
	 * Builds a GetTableForPlayerRequest with the int value, boxed, as the player id, and writes it
	 * to the current sender.
	 */
	public void handlePlayerId(IntMessage playerTournamentIdMessage) {
		GetTableForPlayerRequest request = new GetTableForPlayerRequest();
		request.setPlayerId(Integer.valueOf(playerTournamentIdMessage.getValue()));
		byte[] bytes = encode(request);
		getSender().send(bytes);
	}

	public void handleCounter(CounterMessage tournamentBreakLeaveMessage) {
		TablePlayerListSubscriptionRequest request = new TablePlayerListSubscriptionRequest();
		// The table key combines this partition id with the message count; for example, partition
		// 42 and count 3 give TableKey(42, 3).
		request.setTableKey(new TableKey(Long.valueOf(partitionId), Integer.valueOf(tournamentBreakLeaveMessage.getCount())));
		byte[] bytes = encode(request);
		getSender().send(bytes);
	}

	public void handleClose(CloseMessage closeMessage) {
		CancelTablePlayerListSubscriptionRequest request = new CancelTablePlayerListSubscriptionRequest();
		byte[] bytes = encode(request);
		getSender().send(bytes);
	}

	/**
	 * encodeRebuy copies the fee, the chip stack amount and the prize pool amount from the
	 * message.
	 */
	public void handleChipStackTopUp(ChipStackTopUpMessage rebuyMessage) {
		byte[] bytes = encodeRebuy(rebuyMessage);
		getSender().send(bytes);
	}

	public void handleAddon(IdPairMessage tournamentIdPairMessage) {
		getSender().send(encode(new AddonRequest()));
	}

	public void handleDeclineRebuy(HeartbeatMessage empty) {
		getSender().send(encode(new DeclineRebuyOfferRequest()));
	}


	/**
	 * Serialization failures are rethrown unchecked, so every send helper can call encode without
	 * its own handling.
	 */
	byte[] encode(ContextMessage message) {
		try {
			return MessageSerializer.serialize(message);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	byte[] encodeStateRequest() {
		StateRequest stateRequest = new StateRequest();
		return encode(stateRequest);
	}

	byte[] encodeRebuy(ChipStackTopUpMessage rebuyMessage) {
		RebuyRequest request = new RebuyRequest();
		ChipStackTopUpConfiguration configuration = new ChipStackTopUpConfiguration();
		// Only the fee is boxed here; the two amounts are passed as the message returns them.
		configuration.setFee(Long.valueOf(rebuyMessage.getFee()));
		configuration.setAmountAddedToChipStack(rebuyMessage.getAmountAddedToChipStack());
		configuration.setAmountAddedToPrizePool(rebuyMessage.getAmountAddedToPrizePool());
		request.setChipStackTopUpConfiguration(configuration);
		return encode(request);
	}

	/**
	 * Parses with this session id and sends the result up to the partition sessions through the
	 * current buffer.
	 */
	void receiveData(byte[] data) {
		Message2 message = getDecoder().parse(sessionId, data);
		if (Log.isDebug(this)) {
			Log.getInstance().debug(this, "Received data from server: " + message);
		}
		dispatchUp(message);
	}

	GameContainerWrapper getSender() {
		return gameContainer;
	}

	MessageParser getDecoder() {
		return decoder;
	}

	/**
	 * Called by ResettingBuffer right after it flushes on StateCompleteIndication; from then on,
	 * non-state messages go straight to the queue.
	 */
	protected void resetBuffer() {
		this.buffer = new FilteredBuffer(this);
	}

	/**
	 * Exit point of both buffers: every flushed or passed-through envelope is routed to the queue.
	 */
	void dispatchEnvelope(MessageEnvelope envelope) {
		sendToQueue(envelope);
	}

	private void dispatchUp(Message2 message) {
		dispatch(SessionId.forPartitions(), message);
	}

	/**
	 * Every upward message goes through the current buffer; while a ResettingBuffer is active,
	 * messages that are not state indications are not forwarded.
	 */
	private void dispatch(SessionId session, Message2 message) {
		MessageEnvelope envelope = new MessageEnvelope(new MessageFilter(session), message);
		buffer.enqueue(envelope);
	}

	/**
	 * Default kind reported in onConnected; subclasses may override it.
	 */
	protected TournamentKind getTournamentKind() {
		return TournamentKind.SCHEDULED;
	}

}
