package poker.visitor;

import app.wrap.ClientMessageVisitor;

/**
 * A pool event the client sends; accept calls the visit overload of its own type.
 */
public interface Event2 {
    void accept(ClientMessageVisitor visitor);
}
