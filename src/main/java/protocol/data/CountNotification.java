package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * The count is stored as given, so zero or negative values are not rejected.
 */
public final class CountNotification implements Notification {
   
   private final RequestId requestId;
   private final int count;
   
   public CountNotification(RequestId requestId, int count) {
      this.requestId = requestId;
      this.count = count;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public int getCount() {
      return count;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
