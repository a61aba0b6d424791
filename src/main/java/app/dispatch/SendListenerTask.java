/*
 * Executor task that waits for the proxied channel, or its no-op fallback, and joins it with the
 * given listener.
 */
package app.dispatch;

import chat.ChatChannelListener;

class SendListenerTask implements Runnable {

    final AsyncChannelProxy owner;
    final ChatChannelListener listener;

    SendListenerTask(AsyncChannelProxy owner, ChatChannelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.resolve().join(listener);
    }

}
