/*
 * Runnable that, when run, passes one stored message to the wrapped listener's delegate on
 * whichever thread runs it.
 */
package app.events4;

import messaging.Message2;

class EdtDispatch implements Runnable {
	final Message2 event;
	final EdtListenerWrapper wrapper;

	EdtDispatch(final EdtListenerWrapper wrapper, final Message2 event) {
		this.wrapper = wrapper;
		this.event = event;
	}

	@Override
	public void run() {
		wrapper.delegate.onMessage(event);
	}
}
