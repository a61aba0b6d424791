package openfire;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class MultiUserChatFactory
{
	/**
	 * Create a MultiUserChat instance for a room on an OpenFire connection.
	 *
	 * @param connection OpenFire connection object
	 * @param roomJid The room's address
	 * @return MultiUserChat A new proxy for the named chat channel.
	 */
	public MultiUserChat newRoom( XMPPConnection connection, String roomJid )
	{
		return new MultiUserChat( connection, roomJid );
	}
}
