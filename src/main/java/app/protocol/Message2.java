/*
 * A decoded protocol message that hands itself to a MessageVisitor through accept.
 */
package app.protocol;

public interface Message2 {
    void accept(MessageVisitor records);
}
