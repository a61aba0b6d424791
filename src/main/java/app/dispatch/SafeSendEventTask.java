/*
 * Executor task that saves an avatar through the proxied connection; a ChatException is reported
 * to the event sink instead of escaping the task.
 */
package app.dispatch;

import chat.Avatar;
import chat.ChatException;

class SafeSendEventTask implements Runnable {

    final AsyncServiceProxy owner;
    final Avatar event;

    SafeSendEventTask(AsyncServiceProxy owner, Avatar event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            owner.target.saveAvatar(event);
        } catch (ChatException e) {
            owner.logger.broadcast(this, "e=" + e);
        }
    }

}
