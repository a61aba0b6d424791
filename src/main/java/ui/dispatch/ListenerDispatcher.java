package ui.dispatch;

import app.http.HttpRequestMethod;
import app.http.HttpResponseListener;
import app.http.HttpService;

import java.util.Map;

/**
 * Wraps an {@link HttpService} so that the listeners of its requests are
 * called on the Swing event dispatch thread.
 */
public class ListenerDispatcher implements HttpService {

	private HttpService delegate;

	public ListenerDispatcher(HttpService delegate) {
		this.delegate = delegate;
	}

	@Override
	public void fetch(String uri, HttpResponseListener listener) {
		// Each call gets its own wrapper, so the delegate may answer on any thread while the
		// caller's listener runs on the event dispatch thread.
		delegate.fetch(uri, new SwingListener(listener));
	}

	@Override
	public void send(HttpRequestMethod method, String uri, Map params, HttpResponseListener listener) {
		delegate.send(method, uri, params, new SwingListener(listener));
	}
}
