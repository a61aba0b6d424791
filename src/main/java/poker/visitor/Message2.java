package poker.visitor;

import app.wrap.ServerMessageVisitor;

/**
 * A pool message from the server; accept calls the visit overload of its own type.
 */
public interface Message2 {
    void accept(ServerMessageVisitor visitor);
}
