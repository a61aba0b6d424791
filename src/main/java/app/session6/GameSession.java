/*
 * Holds a session key and fans disposal out to SessionListener objects through a ProxyBroadcaster.
 * dispose logs the key, then calls onDisposed with that key on every listener added through
 * addListener and not yet removed.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.logging.Log;
import app.session2.Disposable;
import proxy.broadcast.ProxyBroadcaster;

public class GameSession implements Disposable
{
	private final GameSessionKey key;

	private final ProxyBroadcaster listenerHub;
	private Log log = Log.getInstance();

	GameSession(GameSessionKey key)
	{
		this.key = key;
		// The broadcaster's proxy implements SessionListener, so one call on it reaches each added
		// listener.
		this.listenerHub = ProxyBroadcaster.create(SessionListener.class);
	}

	public void dispose()
	{
		this.log.debug(this, "Disposing GameSession: " + this.key);
		((SessionListener) this.listenerHub.getProxy()).onDisposed(this.key);
	}

	public void addListener(SessionListener listener)
	{
		this.listenerHub.addListener(listener);
	}

	public void removeListener(SessionListener listener)
	{
		this.listenerHub.removeListener(listener);
	}
}
