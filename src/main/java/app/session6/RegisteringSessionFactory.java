/*
 * Decorates another GameContainerFactory. For each non-null session it creates, it adds a one-shot
 * SessionStartListener view under the key's id and a SessionDisposalListener on the session. The
 * supervisor handler thus gets a request on the first settings and a cancel when the session is
 * disposed.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.job.SessionId;
import app.supervisor.SupervisorHandler;
import app.visitor.PoolListener;
import dalrino.GameContainerFactory;

public class RegisteringSessionFactory implements GameContainerFactory
{
	private final GameContainerFactory delegate;
	PoolListener connection;
	SupervisorHandler publisher;

	public RegisteringSessionFactory(GameContainerFactory delegate, PoolListener connection, SupervisorHandler publisher)
	{
		this.delegate = delegate;
		this.connection = connection;
		this.publisher = publisher;
	}
	public GameSession createContainer(GameSessionKey key)
	{
		GameSession session = delegate.createContainer(key);

		// A null from the delegate is returned as is, with no listeners added.
		if (session == null) return null;

		connection.onViewAdded(key.getId(), new SessionStartListener(this, key));

		session.addListener(new SessionDisposalListener(this, session));

		return session;
	}

	/**
	 * Builds the id used for both the request and the cancel, so both refer to the same session.
	 */
	static SessionId toTableKey(GameSessionKey key)
	{
		return SessionId.forStrobeGameSession(key.getId(), key.getName());
	}

}
