/*
 * Connects and logs in one XMPP user, running the whole connect-and-login sequence at most twice.
 * Success or final failure goes to the login listeners, and only the second failure is logged.
 */
package openfire;

import org.jivesoftware.smack.XMPPConnection;

import app.dispatch.EventBroadcaster;
import events.EventSink;

class ConnectTask implements Runnable
{
	private final int facebookId;
	private final String token;
	private final String nickname;
	private XMPPConnection connection;
	private String user;
	private EventBroadcaster listeners;
	private EventSink log;

	public ConnectTask( int facebookId, String token, String nickname, XMPPConnection connection, String user, EventBroadcaster listeners, EventSink log )
	{
		this.facebookId = facebookId;
		this.token = token;
		this.nickname = nickname;
		this.connection = connection;
		this.user = user;
		this.listeners = listeners;
		this.log = log;
	}

	@Override
	public void run()
	{
		try
		{
			connection.connect();
			// The password joins facebookId, token and nickname with colons; for example, 42,
			// "abc" and "Bob" give "42:abc:Bob".
			connection.login( user, facebookId + ":" + token + ":" + nickname );
			listeners.onSuccess();
		}
		catch( Throwable t )
		{
			// Any Throwable, errors included, triggers exactly one more connect and login; the
			// first Throwable is discarded without being logged.
			try
			{
				connection.connect();
				connection.login( user, facebookId + ":" + token + ":" + nickname );
				listeners.onSuccess();
			}
			catch( Throwable t2 )
			{
				log.broadcast( this, "Cannot connect and authenticate to openfire server. connection=" + connection + ", exception=" + t2 );
				listeners.onFailure();
			}
		}
	}
}
