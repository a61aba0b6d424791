package ui.dispatch;

import app.http.HttpResponseCode;
import app.http.HttpResponseListener;
import app.http.HttpServiceResponse;

import javax.swing.SwingUtilities;

/**
 * A decorator for {@link HttpResponseListener} that hands each call to the
 * wrapped listener over to the Swing event queue.
 */
final class SwingListener implements HttpResponseListener {

	/**
	 * Package-visible because the queued tasks call this listener directly when they run.
	 */
	HttpResponseListener listener;

	public SwingListener(HttpResponseListener listener) {
		this.listener = listener;
	}

	/**
	 * Posts a task to the Swing event queue that passes the response on.
	 * 
	 * @see HttpResponseListener#onResponse(HttpServiceResponse)
	 */
	@Override
	public void onResponse(HttpServiceResponse response) {
		// A response that is not ok is turned into onError by SwingEventTask on the event thread,
		// not here.
		SwingUtilities.invokeLater(new SwingEventTask(this, response));
	}

	/**
	 * Posts a task to the Swing event queue that passes the error code on.
	 * 
	 * @see HttpResponseListener#onError(HttpResponseCode)
	 */
	@Override
	public void onError(HttpResponseCode code) {
		SwingUtilities.invokeLater(new SwingReplyTask(this, code));
	}

}
