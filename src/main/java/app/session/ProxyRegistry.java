/*
 * Opens client sessions through ProxyProvider. The application, the service senders and lobby
 * proxies are reported to the ProxyListener through onMessageSent, while game, partition and
 * waiting-list proxies get the listener at construction. The router is checked so that a table
 * session still registered gets no second proxy. Waiting-list connects whose session id is still
 * registered are parked until onSessionReady reports that id. bindApplication registers the four
 * supporting services once the application exists.
 */
package app.session;

import app.gamecontainer.ContainerInfoManager;
import app.job.GameType;
import app.job.SessionId;
import app.lobby4.LobbyId;
import app.logging.Log;
import app.model3.SessionWrapperA;
import app.model3.SessionWrapperB;
import clock.OffsetClock;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import message2.LongMessage;
import messaging.MessageFilter;
import messaging.Messenger;
import messaging.StartStopListener;
import registration.TournamentRegistrationService;
import sessionmessage.IdDataMessage;

public class ProxyRegistry implements StartStopListener {

	private final ProxyProvider provider;

	private final ProxyListener listener;

	private final Messenger router;

	/**
	 * Waiting-list connect requests keyed by session id, waiting for that id to be released; a
	 * later request for the same id replaces the earlier one.
	 */
	private Map pendingConnects;

	public ProxyRegistry(ProxyProvider provider, ProxyListener listener, Messenger router) {
		this.provider = provider;
		this.listener = listener;
		this.router = router;
		pendingConnects = new HashMap();
	}

	public MessageFilter getApplicationFilter() {
		return new MessageFilter(SessionId.forApplication());
	}

	public PokerApplication connectApplication(OffsetClock clock, ContainerInfoManager containerInfoManager) {
		PokerApplication application = provider.createApplication(this, clock, containerInfoManager);
		listener.onMessageSent(application);
		return application;
	}

	public void registerRequestSender() {
		GameSession gameProxy = provider.createRequestSender();
		listener.onMessageSent(gameProxy);
	}

	public void registerTicketProxy() {
		GameSession gameProxy = provider.createTicketProxy();
		listener.onMessageSent(gameProxy);
	}

	public TournamentRegistrationService registerTournamentRegistration() {
		TournamentRegistrationService registryProxy = provider.createTournamentRegistration();
		listener.onMessageSent(registryProxy);
		return registryProxy;
	}

	public void registerLinkFetch() {
		GameSession linkFetchProxy = provider.createLinkFetch();
		listener.onMessageSent(linkFetchProxy);
	}

	/**
	 * The listener learns of the proxy before connect starts the lobby join.
	 */
	public void connectLobby(LobbyId lobbyId, List sessions) {
		LobbyProxy proxy = provider.createLobbyProxy(lobbyId, sessions);
		listener.onMessageSent(proxy);
		proxy.connect();
	}

	public void connectGame(IdDataMessage tableClaimMessage) {
		long tableId = tableClaimMessage.getId();
		SessionId sessionId = SessionId.forTable(tableId);
		GameType gameType = tableClaimMessage.getData();

		// A table whose session id is still registered with the router gets no second GameProxy;
		// the request is only logged.
		if (router.isRegistered(sessionId)) {
			Log.getInstance().info("Avoided an attempt to create two GameProxies to the same table");
		} else {
			provider.createConnectableGame(tableId, gameType, listener).connect();
		}
	}

	/**
	 * Example: if session S is still registered, the wrapper is parked and connected when
	 * onSessionReady(S) arrives; otherwise the waiting-list session connects now.
	 */
	public void connectSessionWhenReady(SessionWrapperB wrapper) {
		SessionId session = wrapper.getDelegate();
		if (router.isRegistered(session)) {
			// Session is still registered; connect once it has been released
			pendingConnects.put(session, wrapper);
		} else {
			connectSession(session);
		}
	}

	private void connectSession(SessionId session) {
		provider.createWaitingListSession(listener, session).requestConnection();
	}

	/**
	 * Connects only if a request was parked for this id; the entry is removed, so a later ready
	 * signal for the same id does nothing.
	 */
	public void onSessionReady(SessionWrapperA wrapper) {
		SessionId session = wrapper.getDelegate();
		SessionWrapperB pending = (SessionWrapperB) pendingConnects.remove(session);
		if (pending != null) {
			Log.getInstance().debug(this, "Processing pending connect request: " + pending.getDelegate());
			connectSession(pending.getDelegate());
		}
	}

	public void connectPartition(LongMessage tournamentConnectMessage) {
		provider.createPartitionProxy(tournamentConnectMessage.getValue(), listener).connectToPartition();
	}

	/**
	 * Registers the request sender, ticket proxy, tournament registration and link fetch in that
	 * order, then adds the tournament registration as a login listener; the cast fails at run time
	 * if it does not implement LoginListener.
	 */
	public void bindApplication(PokerApplication application) {
		registerRequestSender();
		registerTicketProxy();
		TournamentRegistrationService tournamentRegistration = registerTournamentRegistration();
		registerLinkFetch();

		application.addLoginListener((LoginListener) tournamentRegistration);
	}

}
