/*
 * Event-thread task that delivers one chat message to each listener in a fixed snapshot, in list
 * order; if a listener throws, the listeners after it are not called.
 */
package app.dispatch;

import chat.ChatChannelListener;
import chat.ChatMessage;

import java.util.List;

class NotifyFrameTask implements Runnable {

    final ListenerBroadcaster owner;
    final List listeners;
    final ChatMessage frame;

    NotifyFrameTask(ListenerBroadcaster owner, List listeners, ChatMessage frame) {
        this.owner = owner;
        this.listeners = listeners;
        this.frame = frame;
    }

    @Override
    public void run() {
        for (Object listener2 : listeners) {
            ((ChatChannelListener) listener2).onMessage(frame);
        }
    }

}
