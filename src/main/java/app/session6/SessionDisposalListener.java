/*
 * On disposal, sends a cancel for the key's session id to the owning factory's supervisor handler,
 * then unregisters itself from the session.
 */
package app.session6;

import app.game2.GameSessionKey;

class SessionDisposalListener implements SessionListener
{
	final GameSession session;
	final RegisteringSessionFactory owner;

	SessionDisposalListener(RegisteringSessionFactory owner, GameSession session)
	{
		this.owner = owner;
		this.session = session;
	}

	public void onDisposed(GameSessionKey key)
	{
		owner.publisher.handleCancel(RegisteringSessionFactory.toTableKey(key));

		session.removeListener(this);
	}

}
