/*
 * One-shot view. On the first settings it asks the supervisor handler for session info, passing a
 * forwarder that writes the reply into those settings. It then unregisters itself from the
 * connection under the key's id.
 */
package app.session6;

import app.game2.GameSessionKey;
import app.visitor.ReserveEventListener;
import poker.session.TableSettings;

class SessionStartListener extends ReserveEventListener
{
	GameSessionKey request;
	final RegisteringSessionFactory owner;

	public SessionStartListener(RegisteringSessionFactory owner, GameSessionKey request)
	{
		this.owner = owner;
		this.request = request;
	}

	@Override
	public void setSettings(TableSettings event)
	{
		SessionMessageForwarder forwarder = new SessionMessageForwarder(this, event);

		owner.publisher.handleRequest(forwarder, event.getLabel(), request.getName(), RegisteringSessionFactory.toTableKey(request));

		owner.connection.onViewRemoved(request.getId(), this);
	}

}
