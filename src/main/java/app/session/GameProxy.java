/*
 * Client-side proxy for one game table. It asks the game manager for the table, keeps the
 * container it gets back, and sends serialized client messages through that container. Bytes from
 * the table pass through a swappable receive state to the message receiver. Container callbacks
 * (established, error, lost, removed, shut down, disposed) become ConnectionStateEvents for the
 * reconnecting base class, and some also send messages to the client or server. Those callbacks
 * reach the proxy through a wrapper that runs them on the Swing thread.
 */
package app.session;

import app.error2.ByteMessageListener;
import app.error2.ClientErrorCode;
import app.error2.ShutdownReason;
import app.job.GameType;
import app.job.SessionId;
import app.listener.ConnectionMessage;
import app.listener2.GameListener;
import app.logging.Log;
import app.model.ServerCallback;
import app.text.NamedRequest;
import app.text.PlayerMessage;
import app.text.PlayerObjectMessage;
import app.text.SeatedPlayerMessage;
import app.text.TimedMessage;
import app.gc.connection.ProxyErrorHandler;
import app.wiring.EdtRunnerLauncher;
import protocol.BinaryRecord;
import message2.GameSessionMessage;
import messaging.MessageFilter;
import messaging.Messenger;
import proxy2.ProxyHandler;
import sessionmessage.ClosedMessage;
import sessionmessage.DataMessage;
import sessionmessage.KeepAliveMessage;
import sessionmessage.ReconnectMessage;

public class GameProxy extends AbstractGameProxy implements GameListener, ConnectableGame {

    /**
     * Table id; getSessionId derives the session id from it for the messages this proxy sends to
     * client and server, and for its filter.
     */
    public final long gameId;
    protected final GameType gameInfo;
    private final ServerCallback gameManager;
    private final Callback2 reconnectPolicy;
    /**
     * Package-visible so ConnectedState2 can reach it; bytes arriving while the state is
     * DisconnectingState never get here.
     */
    final ByteSink messageReceiver;
    /**
     * Replaced with a new DisposableGameContainer on each established connection, and with a
     * DisposedPartitionState on reconnect.
     */
    protected GameContainerWrapper container;

    /**
     * Starts in the connected state; onLeaveGame switches to discarding and onConnectionEstablished switches
     * back.
     */
    private DataReceiver receiveState = new ConnectedState2(this);

    /**
     * What the container is given: its calls come on the connection's thread and reach this proxy
     * on the Swing thread, where the table's messages are handled (as the pools' connections do).
     */
    private final GameListener onSwingThread = (GameListener) new ProxyHandler(new EdtRunnerLauncher(), new ProxyErrorHandler()).transform(this);

    /**
     * Default wiring: the receiver decodes bytes for this table's session and delivers them on the
     * pipe messenger.
     */
    public GameProxy(long gameId, ServerCallback gameManager, GameType gameInfo, Messenger pipe, Messenger listener, ProxyListener loginController, Callback2 reconnectPolicy) {
        this(gameId, gameManager, gameInfo, pipe, listener, loginController, reconnectPolicy, new MessageReceiver(SessionId.forTable(gameId), pipe));
    }

    /**
     * Lets a different byte sink be given in place of the default MessageReceiver.
     */
    public GameProxy(long gameId, ServerCallback gameManager, GameType gameInfo, Messenger pipe, Messenger listener, ProxyListener loginController, Callback2 reconnectPolicy, ByteSink messageReceiver) {
        super(pipe, listener, loginController);
        this.gameId = gameId;
        this.gameManager = gameManager;
        // Until onConnectionEstablished sets a real container, sends and disposal reach the placeholder and only
        // log.
        this.container = new NullGameContainer();
        this.gameInfo = gameInfo;
        this.reconnectPolicy = reconnectPolicy;
        this.messageReceiver = messageReceiver;
    }

    public SessionId getSessionId() {
        return SessionId.forTable(gameId);
    }

    /**
     * Overrides the base class hook; it writes nothing to a log and only sends the client a
     * PlayerMessage for this table's session.
     */
    @Override
    void logMaxReconnectAttempts() {
        sendToClient(new PlayerMessage(getSessionId()));
    }

    /**
     * Takes only the disposable kind; onReconnected assigns the field directly with another type.
     */
    void setContainer(DisposableGameContainer container) {
        this.container = container;
    }

    /**
     * Hands the game manager this table's id and the Swing-thread wrapper, so any GameListener
     * calls it makes for the table arrive on the Swing thread.
     */
    @Override
    public void connect() {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Trying to create a connection to game: " + gameId);
        }
        gameManager.onLobbyInfo(gameId, onSwingThread);
    }

    @Override
    public void sendLoginRequest(ReconnectMessage message) {
        // Has the application reconnect first if it lost its connection, then does the same
        // lookup as connect().
        reconnectPolicy.call();
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Trying to handleReconnectSessionMessage game: " + gameId);
        }
        gameManager.onLobbyInfo(gameId, onSwingThread);
    }

    /**
     * Serializes the record and sends the bytes through whatever container is current; a disposed
     * DisposableGameContainer refuses the send. Any exception, whether an IOException from writing
     * or a runtime error from send, is rethrown wrapped in a RuntimeException.
     */
    public void sendGameMessage(DataMessage fromClient) {
        BinaryRecord dataToSend = fromClient.getData();
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Sending " + dataToSend + " to " + gameId);
        }
        try {
            byte[] serializedData = MessageSerializer.serialize(dataToSend);
            container.send(serializedData);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The message itself is unused; only FORCE_RECONNECT is passed to handleEvent.
     */
    public void resetReconnectAttempts(ClosedMessage message) {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this,
                    "Resetting handleReconnectSessionMessage counter for GameProxy " + gameId + ", starting attempts to handleReconnectSessionMessage.");
        }
        handleEvent(ConnectionStateEvent.FORCE_RECONNECT);
    }

    /**
     * From here on, onData drops bytes until the next onConnectionEstablished restores the
     * connected state. The message argument is not used.
     */
    public void onLeaveGame(KeepAliveMessage message) {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "About to leave game: " + gameId);
        }
        handleEvent(ConnectionStateEvent.DISPOSED);
        container.close();
        receiveState = new DisconnectingState();
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Game " + gameId + " left");
        }
    }

    /**
     * A fresh wrapper is built each time, so a container disposed earlier is never reused, and the
     * old one is replaced without being closed or disposed here.
     */
    @Override
    public void onConnectionEstablished(ByteMessageListener game) {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Connected to game: " + gameId);
        }
        setContainer(new DisposableGameContainer(game, gameId));
        handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);
        receiveState = new ConnectedState2(this);
    }

    /**
     * The previous container is dropped without dispose or close.
     */
    @Override
    protected void onReconnected() {
        container = new DisposedPartitionState(this);
    }

    /**
     * Sends the server a TimedMessage carrying the session id, the table id and the game type.
     */
    @Override
    protected void onConnected() {
        sendToServer(new TimedMessage(getSessionId(), gameId, gameInfo));
    }

    @Override
    public void onError(ClientErrorCode code) {
        Log.getInstance().error(this, "Connection failed for game: " + gameId + " with reason " + code);
        // A missing container ends the attempt: dispose and send a GameSessionMessage. A join of
        // this game still under way (a rejoin asked for twice) reports its own outcome, so the
        // second one changes nothing; every other code is a plain connection failure.
        if (ClientErrorCode.PLAYER_ALREADY_JOINED.equals(code)) {
            return;
        }
        if (ClientErrorCode.GAME_CONTAINER_DOES_NOT_EXIST.equals(code)) {
            if (Log.isDebug(this)) {
                Log.getInstance().debug(this, "Aborting handleReconnectSessionMessage attempt for reason " + code);
            }
            handleEvent(ConnectionStateEvent.DISPOSED);
            sendToServer(new GameSessionMessage(getSessionId()));
        } else {
            handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
        }
    }

    /**
     * The container is kept as it is; only the event and the PlayerObjectMessage to the client
     * follow.
     */
    @Override
    public void onDisconnected() {
        Log.getInstance().error(this, "Connection lost for game: " + gameId);
        handleEvent(ConnectionStateEvent.CONNECTION_LOST);
        sendToClient(new PlayerObjectMessage(getSessionId()));
    }

    /**
     * Only fires DISPOSED; unlike onError, no message is sent from here.
     */
    @Override
    public void onPlayerRemoved() {
        Log.getInstance().error(this, "Disconnected game: " + gameId);
        handleEvent(ConnectionStateEvent.DISPOSED);
    }

    /**
     * Goes through getReceiveState rather than the field, so a subclass can override which state
     * handles the bytes.
     */
    @Override
    public void onData(byte[] dataToSend) {
        getReceiveState().receive(dataToSend);
    }

    /**
     * Forwards the name of the container's system message to the client as a NamedRequest tagged
     * with this table's session.
     */
    @Override
    public void onMessage(ConnectionMessage message) {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Got game container system message: '" + message.getName() + "'");
        }
        sendToClient(new NamedRequest(message.getName(), getSessionId()));
    }

    @Override
    public void onShutdown(ShutdownReason reason) {
        Log.getInstance().error(this, "Game container " + gameId + " was shutdown with reason: " + reason.toString());
        handleEvent(ConnectionStateEvent.DISPOSED);
    }

    /**
     * The container is always disposed. The SeatedPlayerMessage and onStop, which notifies the
     * listeners, happen only when the base class is neither reconnecting nor giving up, so a
     * dispose during a reconnect does not stop the proxy.
     */
    @Override
    public void onDisposed() {
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "About to dispose game container " + gameId);
        }
        container.dispose();
        if (!isReconnecting() && !isGivingUp()) {
            sendToServer(new SeatedPlayerMessage(getSessionId()));
            onStop();
        } else {
            if (Log.isDebug(this)) {
                Log.getInstance().debug(this, "Game container " + gameId + " disposed but avoided to send messages upwards.");
            }
        }
        if (Log.isDebug(this)) {
            Log.getInstance().debug(this, "Game container " + gameId + " has been disposed");
        }
    }

    protected DataReceiver getReceiveState() {
        return receiveState;
    }

    /**
     * Builds a new filter on each call, keyed by this table's session id; LogoutController uses it
     * both to register and to unregister this session.
     */
    @Override
    public MessageFilter getMessageFilter() {
        return new MessageFilter(getSessionId());
    }

}
