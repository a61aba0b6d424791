/*
 * Listener that clears the queue's busy flag before removing the delivered message, so the dismiss
 * inside onDelivered can show the next one.
 */
package app.notify.popup;

import model.DirectPlayerMessage;

class QueueAdvancer implements NotificationListener {
	
	final NotificationQueue queue;

	QueueAdvancer(NotificationQueue queue) {
		this.queue = queue;
	}

	@Override
	public void onNotification(DirectPlayerMessage notification) {
		queue.setBusy(false);
		queue.onDelivered(notification);
	}

}
