package gamecontainer.client;

class ForwardMessageTask implements Runnable {
	final byte[] bytes;
	final MessageForwarder forwarder;

	ForwardMessageTask(MessageForwarder forwarder, byte[] bytes) {
		this.forwarder = forwarder;
		this.bytes = bytes;
	}

	/**
	 * Runs on the serial executor with the array given to send.
	 */
	public void run() {
		forwarder.listener.send(bytes);
	}
}
