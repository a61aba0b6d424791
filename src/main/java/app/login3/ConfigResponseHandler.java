/*
 * Handles the reply to the configure request. On success it builds the session-data URL from the
 * returned server address and the owner's token, then fetches it over HTTP. An unsuccessful reply,
 * or an exception while building the URL or starting the fetch, reports session failure to the
 * callback.
 */
package app.login3;

import deeplink.LinkResponseListener;

import app.link.LinkResult;

import app.http.HttpResponseListener;

class ConfigResponseHandler implements LinkResponseListener {
	final SessionListener callback;
	final ConfigureApiRunner owner;

	ConfigResponseHandler(ConfigureApiRunner owner, SessionListener callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void handleResponse(LinkResult response) {
		if (response.isSuccess()) {
			try {
				String server = response.getUrl();
				String url = owner.buildSessionUrl(server, "sessiondata");
				fetchSessionData(url, callback);
			}
			catch (Exception e) {
				callback.onSessionFailed();
			}
		}
		else {
			callback.onSessionFailed();
		}
	}

	/**
	 * SessionDataCallback handles the HTTP reply and notifies the same listener.
	 */
	private void fetchSessionData(String url, SessionListener listener) {
		HttpResponseListener callback = new SessionDataCallback(this, listener);
		owner.sessionService.fetch(url, callback);
	}
}
