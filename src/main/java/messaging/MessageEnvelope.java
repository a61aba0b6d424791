package messaging;

/**
 * A message with its filter; without one it is addressed to every listener.
 */
public class MessageEnvelope extends FilteredMessage {
    public MessageEnvelope(Message2 message) {
        this(MessageFilter.any(), message);
    }

    public MessageEnvelope(MessageFilter filter, Message2 message) {
        super(filter, message);
    }
}
