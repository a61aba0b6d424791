/*
 * Deferred form of GfpClient.connect: path holds the access token and version holds the port, and
 * run passes them with the map and listener to login.
 */
package app.client;

import com.melvanix.gfp.client.GfpClientListener;

import java.util.Map;

class RequestTask implements Runnable { 
	final GfpClient owner;
	final String path;
	final int version;
	final Map params;
	final GfpClientListener callback;
	RequestTask(final GfpClient _owner, final String _path, final int _version, final Map _params, final GfpClientListener _callback) {
		owner = _owner;
		path = _path;
		version = _version;
		params = _params;
		callback = _callback;
	}
	public void run() {
		owner.client.login(path, version, params, callback);
	}
}
