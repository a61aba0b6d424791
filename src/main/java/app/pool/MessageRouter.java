/*
 * Delivers one message to a listener by letting the message accept a new forwarding
 * RouterListener.
 */
package app.pool;

import app.wrap.ServerMessageVisitor;
import poker.visitor.Message2;

class MessageRouter {
    public void dispatchTo(final Message2 message, final ServerMessageVisitor listener) {
        message.accept(new RouterListener(this, listener));
    }
}
