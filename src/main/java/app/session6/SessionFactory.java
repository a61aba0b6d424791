/*
 * Creates at most one GameSession per key and keeps each one wrapped in a ManagedSession, in a map
 * keyed by GameSessionKey. A repeated request returns the existing session. When a session is
 * disposed, its SessionCloseListener removes the entry, so the next request builds a new one.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.logging.Log;
import app.visitor.PoolListener;
import dalrino.GameContainerFactory;
import dalrino.GameJoinListener;
import dalrino.StrobeGameManager;
import dalrino.StrobeHandStartsRecorder;

import java.util.HashMap;
import java.util.Map;

public class SessionFactory implements GameContainerFactory
{
	private final Log log = Log.getInstance();

	/**
	 * Shared with SessionCloseListener, which removes the entry for a key when its session is
	 * disposed.
	 */
	final Map sessions = new HashMap();

	private final PoolListener connection;
	private final GameJoinListener sessionFactory;
	private final StrobeGameManager roundJoiner;
	private final StrobeHandStartsRecorder leaver;

	public SessionFactory(PoolListener connection, GameJoinListener sessionFactory, StrobeGameManager roundJoiner, StrobeHandStartsRecorder leaver)
	{
		this.connection = connection;
		this.sessionFactory = sessionFactory;
		this.roundJoiner = roundJoiner;
		this.leaver = leaver;
	}

	public GameSession createContainer(GameSessionKey key)
	{
		if (!sessions.containsKey(key))
		{
			log.debug(this, "Creating new GameSession for :" + key);

			GameSession session = new GameSession(key);

			session.addListener(new SessionCloseListener(this, session));

			sessions.put(key, new ManagedSession(key, connection, sessionFactory, roundJoiner, leaver, session));

			return session;
		}

		log.debug(this, "Not creating a new GameSession since one already exists: " + key);

		// The cast holds because only ManagedSession values are put into the map.
		return ((ManagedSession) sessions.get(key)).getSession();
	}
}
