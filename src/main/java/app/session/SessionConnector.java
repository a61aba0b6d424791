/*
 * Login, token reconnect and logout against the session server; PokerApplication passes itself as
 * the listener for the first two.
 */
package app.session;

import app.session2.AuthenticationInfo;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClientListener;

public interface SessionConnector {

	public void reconnect(AuthenticationInfo info, GfpClientListener listener);
	
	public void login(AuthenticationInfo info, GfpClientListener listener);
	
	public void logout(DisconnectReason reason);
}
