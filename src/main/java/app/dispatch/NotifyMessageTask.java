/*
 * Event-thread task that reports a channel close reason to each listener in the snapshot taken
 * when the close was raised, in list order; a throwing listener ends the loop early.
 */
package app.dispatch;

import chat.ChannelCloseReason;
import chat.ChatChannelListener;

import java.util.List;

class NotifyMessageTask implements Runnable {

    final ListenerBroadcaster owner;
    final List listeners;
    final ChannelCloseReason message;

    NotifyMessageTask(ListenerBroadcaster owner, List listeners, ChannelCloseReason message) {
        this.owner = owner;
        this.listeners = listeners;
        this.message = message;
    }

    @Override
    public void run() {
        for (Object listener : listeners) {
            ((ChatChannelListener) listener).onClosed(message);
        }
    }

}
