/*
 * Deferred form of GfpClient.connectWithToken. The host, clientCode and serviceName fields hold
 * the client code, access token and machine id. run passes them, the port, the map and the
 * listener in that order to loginWithCredentials.
 */
package app.client;

import com.melvanix.gfp.client.GfpClientListener;

import java.util.Map;

class SendWithBuildTask implements Runnable { 
	final GfpClient owner;
	final String host;
	final String clientCode;
	final String serviceName;
	final int port;
	final Map params;
	final GfpClientListener callback;
	SendWithBuildTask(final GfpClient _owner, final String _host, final String _clientCode, final String _serviceName, final int _port, final Map _params, final GfpClientListener _callback) {
		owner = _owner;
		host = _host;
		clientCode = _clientCode;
		serviceName = _serviceName;
		port = _port;
		params = _params;
		callback = _callback;
	}
	public void run() {
		owner.client.loginWithCredentials(host, clientCode, serviceName, port, params, callback);
	}
}
