/*
 * Chat model with a fixed capacity that drops the oldest half of the messages whenever a new one
 * would exceed it.
 */
package chat.display;

public class LimitedChatListModel extends ChatMessageListModel {
    private final int capacity;

    public LimitedChatListModel(int capacity) {
        this.capacity = capacity;
    }

    public void addMessage(ChatMessage message) {
        assert getSize() <= getCapacity();
        trimOldest();
        super.addMessage(message);
    }

    private void trimOldest() {
        // Trims only when full, removing floor(capacity / 2) messages. With capacity 100, the
        // hundred-and-first add leaves 50 messages before appending, so 51. With capacity 1
        // nothing is removed.
        if (getSize() >= getCapacity()) {
            int removed = (int) (getCapacity() * 0.5);
            messages.subList(0, removed).clear();
            if (removed > 0) {
                fireIntervalRemoved(this, 0, removed - 1);
            }
        }
    }

    public int getCapacity() {
        return capacity;
    }
}
