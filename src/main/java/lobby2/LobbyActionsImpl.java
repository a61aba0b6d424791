/*
 * Carries out lobby view actions by sending messages on the event bus or calling collaborators.
 * Login either requests a token, whose reply returns through LoginCallback and then starts a
 * handshake, or stores the credentials and starts the handshake at once; handshake completion
 * comes back here as sendLogin. Row updates and refreshes target the lobby derived from the
 * current LobbySelection, and row subscriptions and seats are delegated to
 * LobbySubscriptionManager. dispose closes open tables and then drops most collaborators, ending
 * the object's use.
 */
package lobby2;

import app.casino.CasinoTableManager;
import app.client2.ClientSettings;
import app.events.ProcessListener;
import app.game.provider.GameRulesProvider;
import app.game.rules.GameOption;
import app.game.rules.LobbySubscriptions;
import app.handshake.HandshakeService;
import app.job.GameType;
import app.job.SessionId;
import app.lobby2.InterestKey;
import app.lobby4.LobbyId;
import app.lobby4.LobbyView;
import app.logging.Log;
import app.login.LoginManager;
import app.session2.AuthenticationInfo;
import app.session2.AuthenticationInfoBuilder;
import app.settings.event.SettingsChangedEvent;
import app.table.AbstractTable;
import app.table.LobbyManager;
import app.table.LobbySelection;
import app.table.Table;
import app.table.TableRegistry;
import app.table.Tournament;
import app.token.TokenProvider;
import app.waitinglist.WaitingListControl;
import app.util.Preconditions;
import security.SecureString;
import app.game.model.GameStrategy;
import app.lobbyrow.RowKey;
import lobby3.LobbySubscription;
import message2.NoopMessage;
import message2.ResultObjectMessage;
import messaging.MessageBus;
import sessionmessage.IdDataMessage;
import sessionmessage.IdPairDataMessage;
import sessionmessage.ItemListMessage;
import sessionmessage.KeepAliveMessage;
import sessionmessage.PingMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class LobbyActionsImpl implements LobbyView {
	private ProcessListener processListener;
	private GameRulesProvider gameRulesProvider;
	private MessageBus eventBus;
	private LobbySubscriptionManager subscriptions;
	private LobbySubscriptions lobbySubscriptions;
	private final WaitingListControl waitingListControl;
	private AuthenticationInfoBuilder loginHelper;
	private TableRegistry tableRegistry;
	private ClientSettings clientSettings;
	/**
	 * Package-visible so that the tasks of LoginCallback can reach it through their owner.
	 */
	LoginManager loginManager;
	private final LobbyManager lobbyManager;
	private final CasinoTableManager casinoTableManager;
    private final TokenProvider tokenProvider;
    private final HandshakeService handshakeService;

	public LobbyActionsImpl(
			GameRulesProvider gameRulesProvider,
			MessageBus eventBus, 
			AuthenticationInfoBuilder loginHelper,
			LobbySubscriptionManager subscriptions, 
			WaitingListControl waitingListControl,
			LobbyManager lobbyManager,
			CasinoTableManager casinoTableManager,
			ClientSettings clientSettings,
			TableRegistry tableRegistry,
			LoginManager loginManager,
			LobbySubscriptions lobbySubscriptions,
			ProcessListener processListener,
			TokenProvider tokenProvider,
			HandshakeService handshakeService) {			
		this.lobbyManager = lobbyManager;
		this.clientSettings = clientSettings;
		this.gameRulesProvider = gameRulesProvider;
		this.eventBus = eventBus;
		this.loginHelper = loginHelper;
		this.tableRegistry = tableRegistry;
		this.loginManager = loginManager;
		this.lobbySubscriptions = lobbySubscriptions;
		this.subscriptions = subscriptions;
		this.waitingListControl = waitingListControl;
		this.processListener = processListener;
		this.casinoTableManager = casinoTableManager;
        this.tokenProvider = tokenProvider;
        this.handshakeService = handshakeService;
	}

	@Override
	public void login(String username, SecureString password) {
	    // When a token provider is available, credentials are kept only if getKeepCredentialsInMemory is set.
	    // The token reply arrives through LoginCallback.
	    if (tokenProvider.isAvailable()) {
	        Log.getInstance().debug(this, "Trying to log in by fetching token.");
            if( clientSettings.getKeepCredentialsInMemory())
                loginHelper.setCredentials(username, password);
            LoginCallback callback = new LoginCallback(this);
            // The login manager is moved into its token-request state before the request is issued, so an
            // early callback finds it ready.
            loginManager.startTokenRequest();
            tokenProvider.requestToken(username, password, callback);	        
	    }
	    else { 
	        Log.getInstance().debug(this, "Trying to log in using user name "
	            	+ "and password");
	        // Without a token provider the credentials must be stored, because sendLogin later
	        // builds the login data from loginHelper.
	        loginHelper.setCredentials(username, password);
	        startHandshake();
	    }        
	}

	@Override
	public void startHandshake() {
		// The refresh task carries this object as its LobbyView, so handshake completion returns
		// here as sendLogin; when the task runs is up to the login manager.
		loginManager.startHandshake(new LobbyRefreshTask(handshakeService, loginManager, this));
	}

	@Override
	public void sendLogin() {
		// Builds login data from the stored credentials and sends it before the login manager switches to
		// password login.
		applyLoginState(loginHelper.build());
	}

	@Override
	public void onRowUpdate(RowKey rowKey) {
		GameStrategy game = gameRulesProvider.createGameInfo();
		// A null game info means there is nothing to update, so neither the ping nor the row
		// request is sent.
		if (game == null)
			return;

		// The provider's game key is checked against the reported row before any message is sent.
		Preconditions.requireEqual(game.getKey(), rowKey, "Selected row id and selected row do not match");

		// The lobby id is computed once, so the ping and the row request go to the same lobby,
		// with the ping first.
		LobbyId currentLobbyType = currentLobbyType();
		sendPing(currentLobbyType);
		sendRowUpdate(game, currentLobbyType);
	}

	@Override
	public void onRefresh() {
		// A refresh only pings the current lobby; currentLobbyType throws when the selection
		// matches none of the four lobby kinds.
		sendPing(currentLobbyType());
	}

	@Override
	public void sendTableQuery(int index, Tournament table) {
		subscriptions.sendTableQuery(index, table);
	}

	@Override
	public void applyProperties(Properties properties) {
		eventBus.send(new SettingsChangedEvent(properties));
	}

	@Override
	public void connectGame(long tableId, boolean tournamentTable, long tournamentId, GameType gameType) {

		// Only the tournament message carries tournamentId; otherwise it is ignored.
		if (tournamentTable) {
			eventBus.send(new IdPairDataMessage(tableId, tournamentId, gameType));
		}
		else {			
			eventBus.send(new IdDataMessage(tableId, gameType));
		}
	}

	@Override
	public void takeSeat(int gameid, Tournament table) {
		// The subscription manager tracks the seat and sends a close to any previously seated
		// table first.
		subscriptions.takeSeat(gameid, table);
	}

	@Override
	public void standUp(Tournament table) {
		// The manager sends a close only for a non-null table whose status allows standing, but it
		// forgets the current table in every case.
		subscriptions.standUp(table);
	}

	@Override
	public void subscribeLobbyRows(GameOption[] options, LobbyId id) {
		// Each query id listed for the given game options becomes a LobbySubscription bound to
		// this lobby.
		List queries = buildQueries(id, options);
		// The id list is built only when debug logging is on; each id gets a trailing separator,
		// e.g. ids 3 and 7 log as "3, 7, ".
		if (Log.isDebug(this)) { 
			StringBuilder log = new StringBuilder();
			for (LobbySubscription q : (List<LobbySubscription>) queries) {
				log.append(q.getQueryId()).append(", ");
			}
			
			Log.getInstance().debug(this, "About to register query interest on lobby " + id + 
					" for queryies " +  log.toString());
		}
		
		// The list is copied into a set because the manager's subscribeLobbyRows takes a Set.
		Set q = new HashSet();
		q.addAll(queries);
		subscriptions.subscribeLobbyRows(id, q);		
		// Other lobbies are passivated after the new rows are subscribed, then id is refreshed.
		subscriptions.pauseOtherLobbies(id);
		subscriptions.refreshLobby(id);
	}

	@Override
	public void switchLobby(LobbyId id) {
		// Switching only resubscribes the target lobby; unlike subscribeLobbyRows, it neither adds
		// rows nor pauses other lobbies.
		subscriptions.refreshLobby(id);
	}

	/**
	 * Turns the query indexes that lobbySubscriptions lists for the options into LobbySubscription
	 * objects for this lobby type, in list order; an empty index list gives an empty result.
	 */
	private List buildQueries(LobbyId type, GameOption[] options) {
		List indexes = lobbySubscriptions.listByGameTypes(options);
		List result = new ArrayList();
		for (Integer queryId : (List<Integer>) indexes) {
			
			result.add(new LobbySubscription(type, queryId.intValue()));			
		}
		return result;
	}

	@Override
	public void dispose() {
		// Must run first: closeAllTables reads tableRegistry and processListener, which are nulled below.
		closeAllTables();
		// The final collaborators, clientSettings and loginManager, are kept.
		gameRulesProvider = null;
		eventBus = null;
		subscriptions = null;		
		lobbySubscriptions = null;		
		loginHelper = null;
		tableRegistry = null;
		processListener = null;
	}

	@Override
	public WaitingListControl getWaitingListControl() {
		return waitingListControl;
	}

	@Override
	public boolean hasOpenTables() {
		// Rescans the registry on each call, so the answer follows the tables' current opened
		// flags.
		return openTables().size() > 0;
	}

	@Override
	public void closeAllTables() {
		Log.getInstance().debug(this, "LobbyActions closing all open tables");
		// The open list is gathered before any flag changes, so every table open at this moment is
		// processed even though setOpened(false) would hide it from a later scan.
		List tables = openTables();
		// Each table is closed in its flags and reported to processListener before killAllTables runs.
		for(Table t : (List<Table>) tables) { 
			t.setOpened(false);
			t.getHandContext().setActive(false);
			notifyTableClosed(SessionId.forTable(t.getId()));
		}
		// killAllTables runs once after the loop, whether or not any table was open.
		casinoTableManager.killAllTables();
	}

	@Override
	public void leaveTable(SessionId id) {
		eventBus.sendToSession(id, new KeepAliveMessage());
	}
	
	private void notifyTableClosed(SessionId id) {
		processListener.onStopped(id);
	}

	/**
	 * Flattens every AbstractTable's tables from the registry and keeps only those flagged opened;
	 * e.g. two groups holding one opened and two closed tables give a one-element list.
	 */
	private List openTables() {
		List tables = new ArrayList();
		Collection userTables = tableRegistry.getAllTables();
		for(AbstractTable t : (Collection<AbstractTable>) userTables) {
			List usertables = t.getTables();
			for( Table table : (List<Table>) usertables ) {
				if( table.isOpened())
					tables.add(table);				
			}
		}			
		return tables;				
	}

	/**
	 * Checks the selection flags in a fixed order, so if several were true, cash games would win
	 * over tournaments, waiting lists and strobe; a selection with none set throws.
	 */
	private LobbyId currentLobbyType() {
		LobbySelection current = lobbyManager.getLobbySelection();
		if (current.isCashGames())
			return LobbyId.CASH_GAMES;

		if (current.isScheduledTournaments())
			return LobbyId.SCHEDULED_TOURNAMENTS;

		if (current.isIxdeBex())
			return LobbyId.WAITING_LISTS;

		if (current.isStrobe())
			return LobbyId.STROBE;

		throw new RuntimeException("LobbyActionsImpl.getCurrentLobbyId - Can't reach here, lobby selection: " + current);
	}

	private void sendRowUpdate(GameStrategy game, LobbyId currentLobbyType) {
		InterestKey interestKey = game.getKey();

		ItemListMessage request = ItemListMessage.create(
				currentLobbyType, game.getSubscription().getQueryId(), interestKey);
		
		eventBus.sendToLobby(currentLobbyType, request);
	}

	private void sendPing(LobbyId currentLobbyType) {
		PingMessage ping = new PingMessage();
		eventBus.sendToLobby(currentLobbyType, ping);	
	}

	private void applyLoginState(AuthenticationInfo loginData) {
		// Login data goes first, then the no-op message, then the login manager's switch.
		eventBus.send(new ResultObjectMessage(loginData));
	    eventBus.send(new NoopMessage());
	    loginManager.startUpwdLogin();	    
	}
}
