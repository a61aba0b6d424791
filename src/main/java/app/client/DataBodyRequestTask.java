/*
 * Deferred form of GfpClient.sendRequestWithData: the constructor keeps each argument, and run
 * passes them unchanged to the protocol client's httpPost. The body array is held by reference, so
 * changes made before run are sent.
 */
package app.client;

import com.melvanix.gfp.client.ResponseHandler;

import java.util.Map;

class DataBodyRequestTask implements Runnable {
	final GfpClient owner;
	final int type;
	final String path;
	final String method;
	final Map params;
	final byte[] body;
	final ResponseHandler callback;
	DataBodyRequestTask(final GfpClient _owner, final int _type, final String _path, final String _method, final Map _params, final byte[] _body, final ResponseHandler _callback) {
		owner = _owner;
		type = _type;
		path = _path;
		method = _method;
		params = _params;
		body = _body;
		callback = _callback;
	}
	public void run() {
		owner.client.httpPost(type, path, method, params, body, callback);
	}
}
