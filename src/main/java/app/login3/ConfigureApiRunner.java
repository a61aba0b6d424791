/*
 * Task runner that runs its action only after a round trip. It sends a configure request, whose
 * handler fetches session data. A CompletionNotifier then passes the result to the registered
 * login listeners and runs the action. The listener set and HTTP service are package-visible so
 * those helper classes can reach them.
 */
package app.login3;

import deeplink.LinkSender;

import app.http.HttpService;

import app.link.Credentials;

import app.http.UrlBuilder;

import java.util.HashSet;
import java.util.Set;

public class ConfigureApiRunner implements TaskRunner {
	private final LinkSender api;
	final HttpService sessionService;
	private final Credentials tokenProvider;
	/**
	 * Being a HashSet, it keeps a listener equal to one already added only once and calls
	 * listeners in no fixed order.
	 */
	final Set listeners;

	public ConfigureApiRunner(LinkSender api, HttpService session, Credentials tokenProvider) {
		this.api = api;
		this.sessionService = session;
		this.tokenProvider = tokenProvider;
		listeners = new HashSet();
	}

	@Override
	public void execute(Runnable action) {
		SessionListener callback = new CompletionNotifier(this, action);
		api.send("CONFIGURE_API", new ConfigResponseHandler(this, callback));
	}

	public void addListener(LoginListener listener) {
		listeners.add(listener);
	}

	final String buildSessionUrl(String server, String path) {
		UrlBuilder builder = new UrlBuilder(server);
		builder.appendPath(path);
		builder.addParam("token", tokenProvider.getToken());
		return builder.toUrlString();
	}
}
