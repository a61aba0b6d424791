/*
 * Relays chat channel events to a set of listeners on the Swing event thread. Each event copies
 * the synchronized set into a list before queueing a notify task. The task therefore iterates
 * without the lock, and later adds or removes do not change who receives that event.
 */
package app.dispatch;

import chat.ChannelCloseReason;
import chat.ChatChannelListener;
import chat.ChatMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

public class ListenerBroadcaster implements ChatChannelListener {

    /**
     * Duplicates are ignored, so a listener added twice is notified once per event; the
     * notification order is unspecified.
     */
    private final Set listeners = Collections.synchronizedSet(new HashSet());

    public void addListener(ChatChannelListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChatChannelListener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    @Override
    public void onJoined() {
        List snapshot = new ArrayList(listeners);
        NotifyReadyTask event = new NotifyReadyTask(this, snapshot);
        SwingUtilities.invokeLater(event);
    }

    @Override
    public void onClosed(ChannelCloseReason message) {
        List snapshot = new ArrayList(listeners);
        NotifyMessageTask event = new NotifyMessageTask(this, snapshot, message);
        SwingUtilities.invokeLater(event);
    }

    @Override
    public void onMessage(ChatMessage message) {
        List snapshot = new ArrayList(listeners);
        NotifyFrameTask event = new NotifyFrameTask(this, snapshot, message);
        SwingUtilities.invokeLater(event);
    }

    public boolean hasListener(ChatChannelListener listener) {
        return listeners.contains(listener);
    }

}
