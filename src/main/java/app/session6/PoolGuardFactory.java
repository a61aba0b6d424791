/*
 * Wraps another GameContainerFactory and returns null, after a debug log, for any key in the
 * blocked set; every other key goes to the delegate.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.logging.Log;
import dalrino.GameContainerFactory;

import java.util.Set;

public class PoolGuardFactory implements GameContainerFactory
{
	private final Log log = Log.getInstance();
	private final Set blockedKeys;
	private final GameContainerFactory delegate;

	public PoolGuardFactory(Set blockedKeys, GameContainerFactory delegate)
	{
		this.blockedKeys = blockedKeys;
		this.delegate = delegate;
	}

	public GameSession createContainer(GameSessionKey key)
	{
		if (blockedKeys.contains(key))
		{
			log.debug(this, "Ignoring request to create game session for " + key);

			// Callers must handle null; RegisteringSessionFactory, for one, returns null without
			// adding listeners.
			return null;
		}

		return delegate.createContainer(key);
	}

}
