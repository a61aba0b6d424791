/*
 * Adds alias methods over the sink's two send calls. publish and dispatch send unfiltered, while
 * the session and lobby forms wrap the id in a new MessageFilter.
 */
package messaging;

import app.job.SessionId;
import app.lobby4.LobbyId;

public interface MessageBus extends MessageSink {
    default void publish(Message2 message) {
        send(message);
    }

    default void dispatch(Message2 message) {
        send(message);
    }

    default void send(SessionId session, Message2 message) {
        send(new MessageFilter(session), message);
    }

    /**
     * Same route as send(session, message).
     */
    default void sendToSession(SessionId session, Message2 message) {
        send(session, message);
    }

    default void sendToLobby(LobbyId lobby, Message2 message) {
        send(new MessageFilter(lobby), message);
    }
}
