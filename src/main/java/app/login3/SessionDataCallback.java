/*
 * HTTP listener that parses the response body into a key-value map and passes it on. An HTTP error
 * reports failure.
 */
package app.login3;

import java.util.Map;

import app.http.HttpResponseListener;

import app.http.HttpServiceResponse;

import app.http.HttpResponseCode;

class SessionDataCallback implements HttpResponseListener {
	final SessionListener callback;
	final ConfigResponseHandler owner;

	SessionDataCallback(ConfigResponseHandler owner, SessionListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResponse(HttpServiceResponse response) {
		try {
			SessionDataParser parser = new SessionDataParser("data");
			// The parser catches its own errors, so a malformed body gives an empty or partial map
			// rather than a failure.
			Map session = parser.parse(response.getBody());
			// If this call throws, the catch below also calls onSessionFailed, so listeners may
			// see both calls.
			callback.onSessionData(session);
		}
		catch (Exception e) {
			callback.onSessionFailed();
		}
	}

	@Override
	public void onError(HttpResponseCode code) {
		callback.onSessionFailed();
	}
}
