/*
 * Turns chat-layer messages into display messages, choosing the shown sender and a display style
 * from the message type.
 */
package app.chat3;

import chat.ChatMessage;
import chat.MessageType;
import chat.display.MessageStyle;

public class ChatMessageConverter {

    private String systemName;

    public ChatMessageConverter(String systemName) {
        this.systemName = systemName;
    }

    public chat.display.ChatMessage toMessage(ChatMessage msg) {

        String senderName = senderName(msg);

        MessageStyle style = styleFor(msg.getType());
        return new chat.display.ChatMessage(senderName, msg.getBody(), style);
    }

    private String senderName(ChatMessage msg) {
        String senderName = msg.getSender();
        if (msg.getType() == MessageType.SYSTEM) {
            // System messages show the configured system name instead of their own sender.
            senderName = systemName;
        }
        return senderName;
    }

    private MessageStyle styleFor(MessageType type) {
        MessageStyle style = MessageStyle.CHAT_MESSAGE_STYLE;
        // Operator and system messages share the admin style; every other type uses the regular
        // chat style.
        if (type == MessageType.OPERATOR) {
            style = MessageStyle.ADMIN_CHAT_MESSAGE_STYLE;
        }
        if (type == MessageType.SYSTEM) {
            style = MessageStyle.ADMIN_CHAT_MESSAGE_STYLE;
        }
        return style;
    }
}
