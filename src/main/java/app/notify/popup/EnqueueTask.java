/*
 * Task that appends a notification to the queue's backing list and then asks the queue to show its
 * head if nothing is displayed.
 */
package app.notify.popup;

import model.DirectPlayerMessage;

class EnqueueTask implements Runnable {
	
	final DirectPlayerMessage notification;
	final NotificationQueue queue;

	EnqueueTask(NotificationQueue queue, DirectPlayerMessage notification) {
		this.queue = queue;
		this.notification = notification;
	}

	@Override
	public void run() {
		queue.queue.add(notification);
		queue.dismiss();
	}

}
