/*
 * On disposal, removes the key from the owning SessionFactory's map and unregisters itself, so a
 * later createContainer for that key builds a new session.
 */
package app.session6;

import app.game2.GameSessionKey;

class SessionCloseListener implements SessionListener
{
	final GameSession session;
	final SessionFactory owner;

	SessionCloseListener(SessionFactory owner, GameSession session)
	{
		this.owner = owner;
		this.session = session;
	}

	public void onDisposed(GameSessionKey key)
	{
		owner.sessions.remove(key);

		session.removeListener(this);
	}

}
