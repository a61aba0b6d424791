/*
 * Root type for messages that dispatch themselves to a MessageVisitor through accept.
 */
package protocol.message;

public interface Message2 {
    
    public void accept(MessageVisitor visitor);
}
