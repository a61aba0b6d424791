/*
 * Carries out a queued MessageForwarder close by closing the wrapped listener.
 */
package gamecontainer.client;

class ForwardDisconnectTask implements Runnable {
	final MessageForwarder forwarder;

	ForwardDisconnectTask(MessageForwarder forwarder) {
		this.forwarder = forwarder;
	}

	public void run() {
		forwarder.listener.close();
	}
}
