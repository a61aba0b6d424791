/*
 * Ties one game session key to a pool connection. The constructor registers a table-filtered
 * PoolStateListener view under the key's id, and dispose unregisters that same view before
 * disposing the wrapped GameSession. Equality and hash code depend only on the key, so two
 * instances with equal keys are interchangeable in sets and maps.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.logging.Log;
import app.session2.Disposable;
import app.visitor.PoolListener;
import app.visitor.PoolView;
import dalrino.GameJoinListener;
import dalrino.StrobeGameManager;
import dalrino.StrobeHandStartsRecorder;

public class ManagedSession implements Disposable
{
	final Log log = Log.getInstance();
	final GameSessionKey key;
	private final PoolListener connection;
	final GameJoinListener sessionFactory;
	final StrobeGameManager roundJoiner;
	final StrobeHandStartsRecorder leaver;

	private final GameSession session;
	private final PoolView listener;

	public ManagedSession(GameSessionKey key, PoolListener connection, GameJoinListener sessionFactory, StrobeGameManager roundJoiner, StrobeHandStartsRecorder leaver, GameSession session)
	{
		this.key = key;
		this.connection = connection;
		this.sessionFactory = sessionFactory;
		this.roundJoiner = roundJoiner;
		this.leaver = leaver;
		this.session = session;
		// The filter forwards table-specific messages only when their id equals the key's name;
		// the PoolStateListener gets this instance as its owner.
		this.listener = new TableFilteredListener(new PoolStateListener(this), this.key.getName());

		connection.onViewAdded(key.getId(), listener);
	}

	public GameSessionKey getKey()
	{
		return key;
	}

	GameSession getSession()
	{
		return session;
	}

	public void dispose()
	{
		// Passes the same listener instance that the constructor added, so the connection can
		// match it.
		connection.onViewRemoved(key.getId(), listener);

		session.dispose();
	}

	public boolean equals(Object other)
	{
		return (this == other) || ((other instanceof ManagedSession) && (key.equals((((ManagedSession) other).getKey()))));
	}

	public int hashCode()
	{
		return key.hashCode();
	}
}
