/*
 * Executor task that waits for the session proxy's watcher and adds the listener to it; after a
 * failed open, the no-op watcher receives it.
 */
package app.dispatch;

import chat.ChatChannelListener;

class BindSessionTask implements Runnable {

    final AsyncSessionProxy owner;
    final ChatChannelListener listener;

    BindSessionTask(AsyncSessionProxy owner, ChatChannelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.resolve().addListener(listener);
    }

}
