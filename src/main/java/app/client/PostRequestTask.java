/*
 * Deferred form of GfpClient.reconnect: host holds the private token, and run passes it, the port,
 * the map and the listener to the protocol client's reconnect.
 */
package app.client;

import com.melvanix.gfp.client.GfpClientListener;

import java.util.Map;

class PostRequestTask implements Runnable { 
	final GfpClient owner;
	final String host;
	final int port;
	final Map params;
	final GfpClientListener callback;
	PostRequestTask(final GfpClient _owner, final String _host, final int _port, final Map _params, final GfpClientListener _callback) {
		owner = _owner;
		host = _host;
		port = _port;
		params = _params;
		callback = _callback;
	}
	public void run() {
		owner.client.reconnect(host, port, params, callback);
	}		
}
