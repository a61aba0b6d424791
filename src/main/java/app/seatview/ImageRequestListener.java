/*
 * Chat channel listener, attached by TablePresenter when it opens a chat watch, that shows each
 * NORMAL-type message at the seat group with its sender and body; joins, closes and other message
 * types are ignored.
 */
package app.seatview;

import chat.ChannelCloseReason;
import chat.ChatChannelListener;
import chat.ChatMessage;
import chat.MessageType;

class ImageRequestListener implements ChatChannelListener {
    final TablePresenter owner;

    ImageRequestListener(TablePresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onJoined() {
    }

    @Override
    public void onClosed(ChannelCloseReason why) {
    }

    @Override
    public void onMessage(ChatMessage message) {
        if (message.getType().equals(MessageType.NORMAL)) {
            ((SeatGroup) owner.getLayer()).showChatMessage(message.getSender(), message.getBody());
        }
    }
}
