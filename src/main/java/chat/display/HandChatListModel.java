/*
 * Keeps the chat to a rolling window of recent hands by recording the message count each time
 * startHand is called, as the offset where that hand begins.
 */
package chat.display;

import java.util.LinkedList;

public class HandChatListModel extends ChatMessageListModel {
    private LinkedList handSizes = new LinkedList();

    public void startHand() {
        // Once 15 offsets are recorded, two entries are taken off the front and the second gives
        // the number of oldest messages to delete. The remaining offsets are then shifted down by
        // that count, so they still index the shortened list.
        if (handSizes.size() >= 15) {
            handSizes.poll();
            int oldestHandLength = (Integer) handSizes.poll();
            messages.subList(0, oldestHandLength).clear();
            fireIntervalRemoved("newHand", 0, oldestHandLength - 1);
            for (int i = 0; i < handSizes.size(); i++) {
                handSizes.set(i, ((Integer) handSizes.get(i)).intValue() - oldestHandLength);
            }
        }
        handSizes.add(getSize());
    }
}
