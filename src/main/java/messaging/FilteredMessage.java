/*
 * Pairs a message with the filter that picks its listeners. Both are fixed at construction.
 */
package messaging;

/**
 * A message addressed to the listeners subscribed under the filter.
 */
public class FilteredMessage extends Message2 {
    private final MessageFilter filter;
    private final Message2 message;

    public FilteredMessage(MessageFilter filter, Message2 message) {
        this.filter = filter;
        this.message = message;
    }

    public MessageFilter getFilter() {
        return filter;
    }

    public Message2 getMessage() {
        return message;
    }

    /**
     * Shows both parts through their own toString methods.
     */
    public String toString() {
        return "FilteredMessage (" + filter + ", " + message + ")";
    }
}
