package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Notification twin of IntPropertyResponse with the same fields. It is dispatched through
 * NotificationVisitor instead of MessageVisitor.
 */
public final class IntPropertyUpdate implements Notification {
   
   private final RequestId requestId;
   private final int value;
   
   public IntPropertyUpdate(RequestId requestId, int value) {
      this.requestId = requestId;
      this.value = value;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public int getValue() {
      return value;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
