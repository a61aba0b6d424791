package app.client;

import com.melvanix.gfp.client.ResponseHandler;

import java.util.Map;

/**
 * Carries the sendRequest arguments to ProtocolClient.httpGet; type is the port, path the client
 * version and method the extension.
 */
class DataRequestTask implements Runnable {
	final GfpClient owner;
	final int type;
	final String path;
	final String method;
	final Map params;
	final ResponseHandler callback;
	DataRequestTask(final GfpClient _owner, final int _type, final String _path, final String _method, final Map _params, final ResponseHandler _callback) {
		owner = _owner;
		type = _type;
		path = _path;
		method = _method;
		params = _params;
		callback = _callback;
	}
	public void run() {
		owner.client.httpGet(type, path, method, params, callback);
	}
}
