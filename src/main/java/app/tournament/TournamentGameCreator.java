/*
 * Turns a tournament start event into a connected game proxy. The event's first id names the table
 * session, and the registry is checked so that no second proxy is made for that session. Otherwise
 * the factory builds the proxy from the event's ids and data, and the proxy is then connected.
 */
package app.tournament;

import app.logging.Log;
import app.session.ConnectableGame;
import app.session.ProxyListener;
import sessionmessage.IdPairDataMessage;
import app.job.SessionId;
import messaging.MessageSink;
import messaging.StartStopListener;

/**
 * Creates and connects a game proxy for a tournament game, unless one already exists for its session.
 */
public class TournamentGameCreator implements StartStopListener {

	private static final Log log = Log.getInstance();

	private final TournamentGameProxyFactory sessionFactory;

	private final ProxyListener clock;

	private final MessageSink proxyRegistry;

	public TournamentGameCreator(TournamentGameProxyFactory sessionFactory, ProxyListener clock, MessageSink proxyRegistry) {
		this.sessionFactory = sessionFactory;
		this.clock = clock;
		this.proxyRegistry = proxyRegistry;
	}

	public void createGame(IdPairDataMessage startTournamentEvent) {
		SessionId sessionId = SessionId.forTable(startTournamentEvent.getFirst());
		// A repeated start event for a session already in the registry is logged and dropped, and
		// nothing is created or connected.
		if (proxyRegistry.contains(sessionId)) {
			log.error(this, "Avoided an attempt to create two TournamentGameGameProxies to the same game container");
			return;
		}

		log.debug(this, "Creating new TournamentGameProxy for sessionId: " + sessionId);
		ConnectableGame game = sessionFactory.createGameProxy(startTournamentEvent.getFirst(), startTournamentEvent.getSecond(), startTournamentEvent.getData(), clock);
		game.connect();
	}
}
