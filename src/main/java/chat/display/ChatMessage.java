/*
 * Holds one chat line: its text, a MessageStyle that picks its colours, and an optional prefix
 * such as a sender name. A message without a prefix has a null prefix. The renderer treats isRich
 * as a sign that the message carries card lists.
 */
package chat.display;

public class ChatMessage {
    private String text;
    private MessageStyle style;
    private String prefix;

    public ChatMessage(String text, MessageStyle style) {
        this.text = text;
        this.style = style;
    }

    public ChatMessage(String prefix, String text, MessageStyle style) {
        this(text, style);
        this.prefix = prefix;
    }

    public boolean hasPrefix() {
        return prefix != null;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * The base type is always plain text; a subclass that returns true here must be a
     * CardListMessage, because the renderer casts it to that type.
     */
    public boolean isRich() {
        return false;
    }

    public String getText() {
        return text;
    }

    public MessageStyle getStyle() {
        return style;
    }

    public String toString() {
        return getPrefix() + ": " + getText();
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a plain ChatMessage, even
        // when prefix, style and text match.
        if (o == null || getClass() != o.getClass()) return false;

        ChatMessage that = (ChatMessage) o;

        if (prefix != null ? !prefix.equals(that.prefix) : that.prefix != null) return false;
        if (style != that.style) return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;

        return true;
    }

    public int hashCode() {
        // Combines the same three fields that equals compares, with null counting as 0, so equal
        // messages always hash alike.
        int result = (text != null ? text.hashCode() : 0);
        result = 31 * result + (style != null ? style.hashCode() : 0);
        result = 31 * result + (prefix != null ? prefix.hashCode() : 0);
        return result;
    }
}
