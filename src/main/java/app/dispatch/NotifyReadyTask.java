/*
 * Event-thread task that calls onJoined on each listener in its snapshot, so listeners registered
 * after the join event was raised are not called.
 */
package app.dispatch;

import chat.ChatChannelListener;

import java.util.List;

class NotifyReadyTask implements Runnable {

    final ListenerBroadcaster owner;
    final List listeners;

    NotifyReadyTask(ListenerBroadcaster owner, List listeners) {
        this.owner = owner;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((ChatChannelListener) listener).onJoined();
        }
    }

}
