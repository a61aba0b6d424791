/*
 * Shares the token reconnect and the logout between session connectors, both passed straight to
 * the GfpClient given at construction; subclasses add only login.
 */
package app.session;

import app.session2.AuthenticationInfo;
import com.melvanix.gfp.client.DisconnectReason;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.GfpClientListener;

abstract class BaseSessionConnector implements SessionConnector {
	
	protected final GfpClient client;
	
	public BaseSessionConnector(GfpClient client) {
		this.client = client;
	}
	
	@Override
	public void reconnect(AuthenticationInfo info, GfpClientListener listener) {
		PokerApplication.logger.debug(this, "Reconnecting with token");
		// Every argument is read from the AuthenticationInfo, so a null info or a null client info
		// throws NullPointerException before the client is called.
		client.reconnect(
				info.getToken(),
				info.getClientInfo().getName(), 
				info.getClientInfo().getVersion(), 
				info.getOperatorId(), 
				info.getHardwareIdMap(), 
				listener);
	}
	
	@Override
	public void logout(DisconnectReason reason) {
		PokerApplication.logger.debug(this, "Logging out: " + reason);
		client.disconnect(reason);
	}
}
