package poker.model;

import app.wrap.ClientMessageVisitor;
import poker.visitor.Event2;

/**
 * Asks the pool for the buy-in range (sent once the account has loaded).
 */
public final class HeartbeatEvent implements Event2 {
    public HeartbeatEvent() {
    }

    public void accept(ClientMessageVisitor visitor) {
        visitor.visit(this);
    }
}
