/*
 * Queues incoming direct player messages and shows them one at a time in its NotificationPopup
 * layer. Messages arrive from the event bus through onMessage, blank ones are dropped, and the
 * rest are added through the executor, which is the event dispatch thread in PopupFactory, the
 * same thread the display timer calls back on. A message stays at the head while displayed, and
 * onDelivered removes it and shows the next.
 */
package app.notify.popup;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;

import app.channel.MessageListener2;
import app.channel.MessageRegistry;
import app.logging.Log;
import app.messages.MessageFormatter;
import app.view.PanelLayer;
import model.DirectPlayerMessage;
import messaging.Message2;

public class NotificationQueue extends PanelLayer implements MessageListener2 {

	final Queue queue = new LinkedList();
	private final MessageRegistry eventBus;
	/**
	 * True from the moment a message is shown until QueueAdvancer clears it after the popup hides.
	 */
	private boolean busy = false;
	private Executor executor;

	NotificationQueue(MessageFormatter anchorResolver, MessageRegistry eventBus, Executor exector) {
		super(false, PanelLayer.ZORDER_10, anchorResolver);
		this.eventBus = eventBus;
		this.eventBus.addListener(DirectPlayerMessage.class, this);
		this.executor = exector;
	}

	public void enqueue(DirectPlayerMessage notification) {
		// getText must be non-null; whitespace-only text is logged and discarded.
		if (notification.getText().trim().isEmpty()) {
			Log.getInstance().info(this, "Direct player notification with no content received. Notification thrown. ");
			return;
		}
		runOnExecutor(new EnqueueTask(this, notification));
	}

	/**
	 * Shows the head of the queue unless a notification is already being displayed.
	 */
	@Override
	public void dismiss() {
		if (!isBusy() && queueSize() > 0) {
			DirectPlayerMessage n = peekHead();
			setBusy(true);
			NotificationPopup w = (NotificationPopup) getLayer();
			w.display(n);
		}
	}

	@Override
	public void dispose() {
		super.dispose();
		eventBus.removeListener(DirectPlayerMessage.class, this);
	}

	final void onDelivered(DirectPlayerMessage notification) {
		// The delivered message is expected to be the head, which is what gets removed.
		assert peekHead() != null && peekHead().equals(notification);
		queue.remove();
		boolean queueHasEntries = queueSize() != 0;
		if (queueHasEntries) {
			dismiss();
		}
	}

	private void runOnExecutor(Runnable task) {
		executor.execute(task);
	}

	DirectPlayerMessage peekHead() {
		return (DirectPlayerMessage) queue.peek();
	}

	int queueSize() {
		return queue.size();
	}

	void setBusy(boolean busy) {
		this.busy = busy;
	}

	boolean isBusy() {
		return busy;
	}

	@Override
	public void onMessage(Message2 m) {
		enqueue((DirectPlayerMessage) m);
	}

}
