package ui.dispatch;

import app.http.HttpResponseCode;

/**
 * Encapsulates the reply of an {@link app.http.HttpService} call such that a
 * {@link javax.swing.SwingUtilities} EDT method can make use of it.
 */
class SwingReplyTask implements Runnable {

	final HttpResponseCode event;

	final SwingListener parent;

	/**
	 * Constructs a new task.
	 * 
	 * @param parent
	 *            the listener that is to be response to
	 * @param event
	 *            the error code from the http service
	 */
	SwingReplyTask(SwingListener parent, HttpResponseCode event) {
		this.parent = parent;
		this.event = event;
	}

	/**
	 * When the runnable is run via the
	 * {@link javax.swing.SwingUtilities#invokeLater(Runnable)}, the original
	 * call is finally reported to the original listener.
	 */
	@Override
	public void run() {
		// Runs on the event dispatch thread, so the wrapped listener gets errors on the same
		// thread as responses.
		parent.listener.onError(event);
	}
}
