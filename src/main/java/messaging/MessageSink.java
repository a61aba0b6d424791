package messaging;

import app.job.SessionId;

/**
 * A message bus as its senders see it. A FilteredMessage reaches only the listeners subscribed
 * under its filter (and those under the match-all filter); any other message reaches all of them.
 */
public interface MessageSink extends MessageSender, MessageQueue {
    void send(MessageFilter filter, Message2 message);

    /**
     * Whether a listener is subscribed under the filter of this session.
     */
    boolean contains(SessionId session);

    default void post(Message2 message) {
        send(message);
    }
}
