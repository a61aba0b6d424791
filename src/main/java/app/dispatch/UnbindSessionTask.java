/*
 * Executor task that waits for the session proxy's watcher, or its no-op fallback, and removes the
 * listener from it.
 */
package app.dispatch;

import chat.ChatChannelListener;

class UnbindSessionTask implements Runnable {

    final AsyncSessionProxy owner;
    final ChatChannelListener listener;

    UnbindSessionTask(AsyncSessionProxy owner, ChatChannelListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        owner.resolve().removeListener(listener);
    }

}
