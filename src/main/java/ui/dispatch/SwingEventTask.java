package ui.dispatch;

import app.http.HttpServiceResponse;

/**
 * Encapsulates the reply of an {@link app.http.HttpService} call such that a
 * {@link javax.swing.SwingUtilities} EDT method can make use of it.
 */
class SwingEventTask implements Runnable {

	final HttpServiceResponse event;

	final SwingListener parent;

	/**
	 * Constructs a new task.
	 * 
	 * @param parent
	 *            the listener that is to be response to
	 * @param event
	 *            the response from the http service
	 */
	SwingEventTask(SwingListener parent, HttpServiceResponse event) {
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
		// Runs on the event dispatch thread; a response that is not ok reaches the wrapped
		// listener only as its error code, never through onResponse.
		if (event.isOk()) {
			parent.listener.onResponse(event);
		} else {
			parent.listener.onError(event.getCode());
		}
	}
}
