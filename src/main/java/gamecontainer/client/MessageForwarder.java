package gamecontainer.client;

import app.error2.ByteMessageListener;
import app.executor.SerialExecutor;

/**
 * Queues every send and close as a task on the serial executor, so they reach the connection in
 * call order. The byte array is passed on as is, not copied.
 */
public class MessageForwarder implements ByteMessageListener {
	private final SerialExecutor executor;
	final ByteMessageListener listener;

	MessageForwarder(SerialExecutor executor, ByteMessageListener listener) {
		this.executor = executor;
		this.listener = listener;
	}

	public void send(byte[] bytes) {
		executor.submit(new ForwardMessageTask(this, bytes));
	}

	public void close() {
		executor.submit(new ForwardDisconnectTask(this));
	}
}
