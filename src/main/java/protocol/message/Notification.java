/*
 * Root type for notifications dispatched through accept to a NotificationVisitor.
 */
package protocol.message;

public interface Notification {
    
    public void accept(NotificationVisitor visitor);
}
