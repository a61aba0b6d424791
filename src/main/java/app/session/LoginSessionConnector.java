/*
 * Session connector whose login opens a new token session with client.connect, passing the same
 * authentication fields that the inherited reconnect passes.
 */
package app.session;

import app.session2.AuthenticationInfo;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.GfpClientListener;

class LoginSessionConnector extends BaseSessionConnector {
	
	public LoginSessionConnector(GfpClient client) {
		super(client);
	}
	
	@Override
	public void login(AuthenticationInfo info, GfpClientListener listener) {
		PokerApplication.logger.debug(this, "Logging in with token");
		client.connect(info.getToken(), info.getClientInfo().getName(), info.getClientInfo().getVersion(), info.getOperatorId(), info.getHardwareIdMap(), listener);
	}
}
