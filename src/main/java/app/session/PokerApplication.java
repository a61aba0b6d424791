/*
 * Application-level session proxy that ties the login connector, the game client and the lobby
 * setup together. Login runs through the SessionConnector with this object as its listener; on
 * success it forwards player data and the token, sets the server clock, and forces every
 * registered proxy to reconnect. Keep-alives trigger lobby metadata requests, whose replies become
 * lobby filter ids passed to the ProxyRegistry. Failed metadata or container requests are retried
 * on one shared daemon timer. Fatal errors either dispose the state machine or report a lost
 * connection to it.
 */
package app.session;

import app.bugreport.ReportManager;
import app.bugreport.ReportScope;
import app.gamecontainer.ContainerInfoCallback;
import app.gamecontainer.ContainerInfoManager;
import app.gamecontainer.ContainerInfoRequester;
import app.gamecontainer.NullContainerInfoCallback;
import app.job.SessionId;
import app.listener.ConnectionListener;
import app.listener.ConnectionMessage;
import app.logging.Log;
import app.lobby4.LobbyId;
import app.model.ContainerError;
import app.model.Endpoint;
import app.model.LobbyError;
import app.model.ServerCallback;
import app.model.ServerInfo;
import app.session2.AuthenticationInfo;
import app.text.NamedRequest;
import clock.OffsetClock;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.GfpClientListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import message2.ClientMessage;
import message2.DataMessage;
import message2.EmptyMessage;
import message2.KeepAliveMessage;
import message2.NameCountMessage;
import message2.NoopMessage;
import message2.PayloadMessage;
import message2.PropertiesMessage;
import message2.ResultObjectMessage;
import message2.TextMessage;
import message2.TimeMessage;
import messaging.MessageFilter;
import messaging.Messenger;
import sessionmessage.ReconnectMessage;

public class PokerApplication extends ReconnectingProxy implements GfpClientListener, ConnectionListener, Callback2, ProxyListener, ContainerInfoRequester {

	static final Log logger = Log.getInstance();

	/**
	 * Target of metadata requests, container info retries and the disconnect call after login.
	 */
	final ServerCallback gameClient;

	/**
	 * Set only by onSessionInfo and null until then; login and reconnect both pass it to the
	 * connector.
	 */
	private AuthenticationInfo session;

	/**
	 * Endpoints whose metadata has arrived; this is a HashSet, so Endpoint's equals and hashCode
	 * decide what counts as a repeat.
	 */
	private Set requestedMetadata;

	/**
	 * Maps a game code to its ContainerInfoCallback; filled by registerContainerHandler and read
	 * by onServerInfo.
	 */
	private final Map joinedContainerHandlers = new HashMap();
	
	private final ContainerInfoManager containerInfoHandler;
	
	/**
	 * Container ids eligible for info retries; lookups box the long id to Long.
	 */
	private Set pendingContainers;

	private ProxyRegistry lobbyJoiner;

	/**
	 * Synchronized list, so other threads can register and unregister while reconnectProxies
	 * iterates under its lock; duplicates are kept, and each entry is forced on reconnect.
	 */
	private final List proxies = Collections.synchronizedList(new ArrayList());

	private ReportManager errorHandler;

	private List loginListeners = new ArrayList();

	private final OffsetClock timeProvider;

	/**
	 * Defaults to "GB" and is replaced by a non-null country from a login; it is used for the
	 * country filter key.
	 */
	private String country;

	/**
	 * Lobbies whose metadata is requested on each keep-alive.
	 */
	private final Collection lobbies = new HashSet();

	private int operatorId;
	
	private final SessionConnector loginConnector;

	/**
	 * Daemon timer, so pending retries do not keep the JVM alive.
	 */
	private final Timer retryTimer = new Timer(true);
	
	/**
	 * Cleared by the first successful login. Until then, each login request sends
	 * EmptyMessage first.
	 */
	private boolean firstLogin = true;

	public PokerApplication(ServerCallback gameClient, Messenger messenger, Messenger lobbyMessenger, ContainerInfoManager containerInfoHandler, ProxyRegistry lobbyJoiner, ReportManager errorhandler, OffsetClock timeProvider, int operatorId, SessionConnector loginConnector) {
		super(messenger, lobbyMessenger);
		this.gameClient = gameClient;
		this.containerInfoHandler = containerInfoHandler;
		this.requestedMetadata = new HashSet();
		this.pendingContainers = new HashSet();
		this.lobbyJoiner = lobbyJoiner;
		this.errorHandler = errorhandler;
		this.timeProvider = timeProvider;
		this.country = "GB";
		this.operatorId = operatorId;
		this.loginConnector = loginConnector;
	}

	public void addLobby(LobbyId lobbyId) {
		lobbies.add(lobbyId);
	}

	@Override
	public void registerCallback(long gameContainerId, ContainerInfoCallback handler) {
		containerInfoHandler.registerCallback(gameContainerId, handler);
	}

	public void addLoginListener(LoginListener listener) {
		loginListeners.add(listener);
	}

	public void onSessionInfo(ResultObjectMessage message) {
		this.session = message.getResult();
	}

	public void onKeepAlive(KeepAliveMessage message) {
		// Every keep-alive requests both metadata kinds for every lobby again; repeated replies
		// are sorted out in onData.
		this.requestLobbyMetadata();
	}

	public void onLoginRequested(NoopMessage message) {
		logger.debug(this, "Handling DoLoginMessage in the Application Proxy");
		if (firstLogin) {
			sendToServer(new EmptyMessage());
		}
		this.loginConnector.login(session, this);
	}

	public void onSendMessage(ClientMessage message) {
		// A client message arriving here means logout, with the reason taken from the message.
		this.loginConnector.logout(message.getReason());
	}

	@Override
	public void sendLoginRequest(ReconnectMessage message) {
		this.loginConnector.reconnect(session, this);
	}

	@Override
	public MessageFilter getMessageFilter() {
		SessionId id = SessionId.forApplication();
		return new MessageFilter(id);
	}

	@Override
	void logMaxReconnectAttempts() {
		// Replaces the base logging with a DISPOSED event, so reaching the retry limit from
		// Disconnected ends in Terminal.
		this.handleEvent(ConnectionStateEvent.DISPOSED);
	}

	@Override
	protected void onConnected() {
	}

	private void sendLoginMessage() {
		// Publishes on getMessenger, which is the second messenger passed to the constructor.
		getMessenger().publish(new NoopMessage());
	}

	public void registerProxy(ReconnectingProxy proxy) {
		this.proxies.add(proxy);
	}

	public void unregisterProxy(ReconnectingProxy proxy) {
		this.proxies.remove(proxy);
	}

	@Override
	public void call() {
		if (Log.isDebug(this)) {
			logger.debug(this, "Notified that a proxy has lost its connection.");
		}
		// Acts only when the application itself is down and not already retrying: Disconnected
		// schedules a retry only at the retry limit, GivingUp restarts the cycle, and Terminal
		// ignores the event.
		if (!isReconnecting() && !isConnected()) {
			this.handleEvent(ConnectionStateEvent.FORCE_RECONNECT);
		}
	}

	@Override
	public void onError(ErrorCode error) {
		// This failure is for login calls
		logger.error(this, "Login failed - reason: " + error);
		// Login errors are converted and forwarded; the state machine is not touched.
		LoginError loginError = LoginError.fromClientError(error);
		sendToServer(new PayloadMessage(loginError));
	}

	@Override
	public void onWarning(ErrorCode error) {
		// This warning is for reconnect calls
		logger.error(this, "Reconnect failed - reason: " + error);
		LoginError loginError = LoginError.fromClientError(error);
		// Three outcomes: maintenance is forwarded to the server, a rejected token publishes a
		// NoopMessage instead of retrying that token, and anything else counts as a failed attempt
		// in the state machine.
		if (loginError == LoginError.MAINTENANCE) {
			sendToServer(new PayloadMessage(loginError));
		} else if (LoginError.AUTHENTICATION_FAILED.equals(loginError)) {
			this.sendLoginMessage();
		} else {
			this.handleEvent(ConnectionStateEvent.CONNECTION_FAILED);
		}
	}

	public void unsupportedLogin(int playerId, String nickName, long serverTime, Map properties) {
		throw new UnsupportedOperationException("Old deprecated callback - should not be used");
	}
	
	@Override
	public void onConnected(String token, int playerId, String nickName, long serverTime, Map properties) {
		logger.debug(this, "Player with id " + playerId
				+ " was successfully logged in to the GFP");
		firstLogin = false;
		// properties must be non-null; a missing country gives null, which onLoginSuccessful
		// ignores, and a non-String value throws ClassCastException.
		String country = (String) properties.get("country");
		// CONNECTION_ESTABLISHED is dispatched and the clock is set before the token and the
		// listeners are notified, and other proxies are forced to reconnect only at the end, once
		// this session is up.
		onLoginSuccessful(playerId, nickName, serverTime, country);
		sendToServer(new TextMessage(token));
		// Listeners run in registration order on the calling thread; one that throws stops the
		// rest and also the steps after the loop.
		for (int i = 0; i < this.loginListeners.size(); i++) {
			LoginListener element = (LoginListener) this.loginListeners.get(i);
			element.onLoginSuccess(token, playerId, nickName, serverTime, properties);
		}
		this.gameClient.onDisconnect();
		this.reconnectProxies();
	}

	void onLoginSuccessful(int playerId, String nickName, long serverTime, String country) {
		// From Disconnected this runs onConnected and enters Connected; from Reconnecting it also
		// cancels queued retries and zeroes the counter; from Connected it only logs a warning.
		this.handleEvent(ConnectionStateEvent.CONNECTION_ESTABLISHED);
		logger.debug(this, "Login successful, playerid=" + playerId + ", nickname = " + nickName
				+ ", servertime=" + new Date(serverTime) + ", country = " + country);
		containerInfoHandler.clear();
		sendToServer(new NameCountMessage(playerId, nickName));
		long now = System.currentTimeMillis();
		logger.debug(this, "offset timeprovider with server time " + serverTime + " ("
				+ new Date(serverTime) + ")");
		logger.debug(this, "The client time is " + now + " (" + new Date(now) + ")");
		logger.debug(this, "The diff between client time and system time is " + (now - serverTime));
		// The offset clock is set to the server's login time and the client time is only logged;
		// for example, a client 2000 ms ahead logs a diff of 2000.
		this.timeProvider.setCurrentMillis(serverTime);
		if (country != null) {
			this.country = country;
		}
	}
	
	@Override
	public void onFatal(ErrorCode error) {
		logger.debug(this, "Application disconnected with reason: " + error);
		// Kick, hijack, logout and unsupported protocol end the session through DISPOSED; any
		// other code is a lost connection, which starts retries from Connected but throws from
		// Disconnected or Reconnecting.
		if (ErrorCode.KICKED.equals(error)) {
			sendToServer(new DataMessage(LoginError.KICKED));
			this.handleEvent(ConnectionStateEvent.DISPOSED);
		} else if (ErrorCode.SESSION_HIJACKED.equals(error)) {
			sendToServer(new DataMessage(LoginError.SESSION_HIJACK));
			this.handleEvent(ConnectionStateEvent.DISPOSED);
		} else if (ErrorCode.LOGOUT.equals(error)) {
			logger.debug(this, "User logged out.");
			LoginError loginError = LoginError.fromClientError(error);
			sendToServer(new DataMessage(loginError));
			this.handleEvent(ConnectionStateEvent.DISPOSED);
		} else if (ErrorCode.UNSUPPORTED_PROTOCOL.equals(error)) {
			logger.error(this, "Application disconnected due to an unsupported protocol being used");
			sendToServer(new DataMessage(LoginError.fromClientError(error)));
			this.handleEvent(ConnectionStateEvent.DISPOSED);
		} else {
			sendToServer(new DataMessage(LoginError.fromClientError(error)));
			this.handleEvent(ConnectionStateEvent.CONNECTION_LOST);
		}
	}

	@Override
	public void onPong(long roundTripTime) {
		sendToServer(new TimeMessage(roundTripTime));
	}

	private void reconnectProxies() {
		// Iterating a Collections.synchronizedList requires holding its lock by hand; each proxy's
		// handleEvent then takes that proxy's own lock as well.
		synchronized (this.proxies) {
			for (Iterator iter = this.proxies.iterator(); iter.hasNext(); ) {
				ReconnectingProxy proxy = (ReconnectingProxy) iter.next();
				logger.debug(this, "Force reconnecting proxy: " + proxy);
				proxy.handleEvent(ConnectionStateEvent.FORCE_RECONNECT);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void onServerList(List servers) {
		// Unchecked cast: a non-ServerInfo element throws ClassCastException when it is reached,
		// after the earlier elements were already handled.
		for (ServerInfo info : (List<ServerInfo>) servers) {
			onServerInfo(info);
		}
	}

	@Override
	public void onServerInfo(ServerInfo serverInfo) {
		logger.info(this, "gameContainerJoined: " + serverInfo.getId() + ", " + serverInfo.getName());
		// The server name is used as the game code; an unregistered code is logged and handled by
		// a NullContainerInfoCallback.
		ContainerInfoCallback handler = getContainerHandler(serverInfo.getName());
		handler.onContainerJoined(serverInfo.getId());
	}

	@Override
	public void onMessage(long containerId, byte[] data) {
		logger.info(this, "gameContainerInfoReceived: " + containerId);
		containerInfoHandler.deliverInfo(containerId, data);
	}

	@Override
	public void onContainerError(long containerId, ContainerError error) {
		logger.error(this, String.format("gameContainerInfoFailed: %s with reason: %s", containerId, error));
		containerInfoHandler.onConnectionStatus(containerId, error);
		// Only connect failures and timeouts are retried, and only for ids in pendingContainers;
		// every error still reaches the manager first.
		if (error == ContainerError.CONNECT_FAILED || error == ContainerError.TIMED_OUT) {
			if (this.pendingContainers.contains(containerId)) {
				this.scheduleContainerInfoRetry(containerId);
			}
		}
	}

	@Override
	public void onStatus(ConnectionMessage message) {
		logger.debug(this, "Got system message: " + message);
		sendToServer(new NamedRequest(message.getName()));
	}

	@Override
	public void onError(Exception error) {
		logger.debug(this, "Application has shutdown, cause: " + error.getMessage());
		// Shutdown of the generic client is reported through the GENERIC reporter; the state
		// machine is not changed here.
		this.errorHandler.getReporter(ReportScope.GENERIC).report("Generic Client has shutdown", error);
	}

	public void registerContainerHandler(String gameCode, ContainerInfoCallback handler) {
		joinedContainerHandlers.put(gameCode, handler);
	}

	/**
	 * Two requests per lobby, "filters" and "queries". Replies carry the lobby descriptor back
	 * through getLobbyName and the kind through getKey.
	 */
	void requestLobbyMetadata() {
		logger.debug(this, "Requesting lobby metadata.");
		// Example: two lobbies give four onEndpoint calls.
		for (Iterator iter = this.lobbies.iterator(); iter.hasNext(); ) {
			LobbyId lobbyId = (LobbyId) iter.next();
			this.gameClient.onEndpoint(new Endpoint(lobbyId.getDescriptor(), "filters"));
			this.gameClient.onEndpoint(new Endpoint(lobbyId.getDescriptor(), "queries"));
		}
	}
	
	@Override
	public void onData(Endpoint metadata, byte[] result) {
		logger.debug(this, "Meta data received for lobby " + metadata.getLobbyName() + " and identifier " + metadata.getKey());
		// Repeated filters are dropped, since their lobby is joined already; repeated queries are
		// parsed again, as a new login after a reload waits for them. The endpoint is marked before
		// parsing, so a parse failure still blocks later retries for it, and unknown kinds are
		// marked but ignored.
		if (this.isMetadataReceived(metadata) && !metadata.getKey().equals("queries")) {
			logger.isError("Received metadata: " + metadata + " that we have already received. Ignoring this data");
			return;
		}
		this.requestedMetadata.add(metadata);
		String key = metadata.getKey();
		if (key.equals("queries")) {
			this.onQueriesReceived(metadata, result);
		} else if (key.equals("filters")) {
			this.onFiltersReceived(metadata, result);
		}
	}

	void onQueriesReceived(Endpoint metadata, byte[] result) {
		// The result bytes are decoded with the platform default charset.
		Map map = parseCountryFilters(new String(result));
		sendToServer(new PropertiesMessage(metadata, map));
	}
	
	void onFiltersReceived(Endpoint metadata, byte[] result) {
		Map map = parseFilterIds(new String(result));
		// The key is "o" plus the operator id, so operator 7 looks up "o7"; the operator's id
		// wins, and NETWORK is only the fallback.
		Integer operatorId = (Integer) map.get(getOperatorFilterKey());
		List filterIds = new ArrayList();
		if (operatorId != null) {
			filterIds.add(operatorId);
			logger.debug(this, "Adding lobby filter for operator " + operatorId);
		} else {
			Integer networkId = (Integer) map.get("NETWORK");
			if (networkId == null) {
				// When neither key is present this throws, and no lobby is joined for this
				// endpoint.
				throw new RuntimeException("Could not find the network filter id nor operator filter when selecting filter ids when connecting to the lobby.");
			}
			filterIds.add(networkId);
		}
		// Example: operator 7, country "GB" and data "o7->12;cGB->40" give filter ids [12, 40];
		// without "cGB" the result is only [12].
		Integer countryId = (Integer) map.get(getCountryFilterKey());
		if (countryId != null) {
			filterIds.add(countryId);
			logger.debug(this, "Adding lobby filter " + countryId + " for country " + this.country);
		}
		// The endpoint's lobby name is the descriptor that requestLobbyMetadata put in, so it
		// turns back into the LobbyId.
		LobbyId lobbyId = LobbyId.fromDescriptor(metadata.getLobbyName());
		this.lobbyJoiner.connectLobby(lobbyId, filterIds);
	}

	@Override
	public void onFailure(Endpoint request, LobbyError reason) {
		switch (reason) {
		// A missing lobby is final and gets no retry.
		case LOBBY_DOES_NOT_EXIST:
			logger.error(this, "Metadata request failed for " + request.getLobbyName() + " since this lobby does not exist. Giving up the attempts to connect to it.");
			break;
		default:
			logger.warn(this, "Meta data request failed for " + request.getLobbyName() + " and identifier: " + request.getKey() + " with reason " + reason);
			// Other failures retry after 3000 ms unless a reply arrived in the meantime; each
			// retry that fails again schedules another, with no limit on the count.
			if (!this.isMetadataReceived(request)) {
				this.scheduleMetadataRetry(request);
			}
		}
	}

	private boolean isMetadataReceived(Endpoint request) {
		return this.requestedMetadata.contains(request);
	}

	void scheduleMetadataRetry(Endpoint request) {
		// All retries share one daemon Timer, and so one thread.
		this.retryTimer.schedule(new MetadataRetryTask(this, request), 3000L);
		logger.debug(this, String.format("Scheduling a new meta data request in %s ms", new Object[] { Integer.valueOf(3000) }));
	}

	private void scheduleContainerInfoRetry(long containerId) {
		// Container retries wait 6000 ms on the same timer as metadata retries.
		this.retryTimer.schedule(new ContainerInfoRetryTask(this, containerId), 6000L);
		logger.debug(this, String.format("Re-requesting gameContainerInfo in %s ms", new Object[] { Integer.valueOf(6000) }));
	}

	protected Map parseFilterIds(String data) {
		// Lines are joined with nothing between them and entries are split on ";", with keys and
		// values trimmed. Example: "o7 -> 12;\nNETWORK -> 3" gives {"o7"=12, "NETWORK"=3}. An
		// entry without "->", including empty input, throws ArrayIndexOutOfBoundsException, a
		// non-integer value throws NumberFormatException, and a repeated key keeps the last value.
		String[] lines = data.split("\n");
		StringBuilder sb = new StringBuilder();

		for (String line : lines) {
			sb.append(line);
		}

		String[] kvps = sb.toString().split(";");
		Map filterMap = new HashMap();
		for (String kvp : kvps) {
			String[] parts = kvp.split("->");
			filterMap.put(parts[0].trim(), Integer.parseInt(parts[1].trim()));
		}
		return filterMap;
	}
	
	public static Map parseCountryFilters(String data) {
		
		Map filterMap = new HashMap();
		// Same format with the id on the left and "&&"-separated country codes on the right.
		// Example: "5 -> GB && IE;\n6 -> DE" gives {5=["GB","IE"], 6=["DE"]}, keyed by Integer.
		// Newlines are removed rather than replaced, and malformed entries throw the same
		// exceptions.
		data = data.replaceAll("\n","");
		String[] kvps = data.split(";");
		for (String kvp : kvps) {
			String[] parts = kvp.split("->");
			int filterId = Integer.parseInt(parts[0].trim());
			String[] countryCodes = parts[1].split("&&");
			for (int i = 0; i < countryCodes.length; i++) 
				countryCodes[i] = countryCodes[i].trim();
			filterMap.put(filterId, countryCodes);
		}
		return filterMap;
	}

	private String getOperatorFilterKey() {
		return "o" + String.valueOf(this.operatorId);  
	}

	private String getCountryFilterKey() {
		// Example: "gb" gives "cGB". A login without a country keeps the previous one.
		return "c" + this.country.toUpperCase();
	}
	
	private ContainerInfoCallback getContainerHandler(String gameCode) {
		ContainerInfoCallback handler = (ContainerInfoCallback)joinedContainerHandlers.get(gameCode);
		if (handler == null) {
			logger.error(this, "No JoinedGameContainersHandler is registered for game code " + gameCode);
			handler = new NullContainerInfoCallback();
		}
		return handler;
	}

	@Override
	public void onMessageReceived(GameSession session) {
		// A session is unregistered when it reports a received message and registered when it
		// reports a sent one; a session that is not a ReconnectingProxy throws ClassCastException.
		this.unregisterProxy((ReconnectingProxy) session);
	}

	@Override
	public void onMessageSent(GameSession session) {
		this.registerProxy((ReconnectingProxy) session);
	}
}
