package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Status is a raw int with no enum mapping here, so any value passes through.
 */
public final class StatusNotification implements Notification {
   
   private final RequestId requestId;
   private final int status;
   
   public StatusNotification(RequestId requestId, int status) {
      this.requestId = requestId;
      this.status = status;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public int getStatus() {
      return status;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
