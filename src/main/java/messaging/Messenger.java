package messaging;

import app.job.SessionId;

/**
 * The message bus as the session proxies see it: they register themselves under their filter.
 */
public interface Messenger extends MessageBus {
    void register(MessageFilter filter, StartStopListener listener);

    void unregister(MessageFilter filter);

    /**
     * Drops one listener subscribed under the filter; the others under it stay subscribed.
     */
    void unregister(MessageFilter filter, StartStopListener listener);

    default boolean isRegistered(SessionId session) {
        return contains(session);
    }

    default void deliver(SessionId session, Message2 message) {
        send(session, message);
    }

    default void routeSession(SessionId session, Message2 message) {
        send(session, message);
    }

    default void routeServer(Message2 message) {
        send(message);
    }

    default void routeQueue(Message2 message) {
        send(message);
    }
}
