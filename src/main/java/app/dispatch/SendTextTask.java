/*
 * Executor task that waits for the proxied channel and sends the text; a ChatException from
 * sending is reported to the channel proxy's event sink.
 */
package app.dispatch;

import chat.ChatException;

class SendTextTask implements Runnable {

    final AsyncChannelProxy owner;
    final String message;

    SendTextTask(AsyncChannelProxy owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            owner.resolve().send(message);
        } catch (ChatException e) {
            owner.logger.broadcast(this, "SendTextMessage failed due to " + e);
        }
    }

}
