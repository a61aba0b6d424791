/*
 * Base Swing list model that keeps chat messages in order in a shared list, which subclasses trim.
 */
package chat.display;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

abstract public class ChatMessageListModel extends AbstractListModel {
    protected List messages = new ArrayList();

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // The new message is always last, so the added interval is the single index size - 1.
        fireIntervalAdded(this, messages.size() - 1, messages.size() - 1);
    }

    public Object getElementAt(int i) {
        return messages.get(i);
    }

    public int getSize() {
        return messages.size();
    }

    public void clearMessages() {
        int size = messages.size();
        // An empty list fires no event, since the interval 0..-1 would be invalid.
        if (size > 0) {
            messages.clear();
            fireIntervalRemoved(this, 0, size - 1);
        }
    }
}
