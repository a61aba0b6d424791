package app.listener;

/**
 * A system message from the server, sent to a container or broadcast; it carries only its name.
 */
public interface ConnectionMessage {
    String getName();
}
