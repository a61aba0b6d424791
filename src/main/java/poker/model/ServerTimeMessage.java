/*
 * Server message with no fields; only its type carries meaning, which reaches the visitor through
 * the overload accept calls.
 */
package poker.model;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

/**
 * The server's keep-alive tick.
 */
public final class ServerTimeMessage implements Message2 {
    public ServerTimeMessage() {
    }

    public void accept(ServerMessageVisitor visitor) {
        visitor.visit(this);
    }
}
