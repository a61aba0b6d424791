package chat.display;

/**
 * When full, the oldest capacity*0.5 messages, truncated, are removed before appending; a capacity
 * of 7 removes 3.
 */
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
        if (getSize() >= getCapacity()) {
            messages.subList(0, (int) (getCapacity() * 0.5)).clear();
            fireIntervalRemoved(this, 0, 0);
        }
    }

    public int getCapacity() {
        return capacity;
    }
}
