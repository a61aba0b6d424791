package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Notification counterpart of Acknowledgement: a request id and nothing else.
 */
public final class RequestIdNotification implements Notification {
   
   private final RequestId requestId;
   
   public RequestIdNotification(RequestId requestId) {
      this.requestId = requestId;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
