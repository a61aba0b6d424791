/*
 * Notification with a RequestId container id and an int request id, the same fields as
 * CountNotification, but dispatched to its own NotificationVisitor overload.
 */
package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Node request for a game container: the container and the request id.
 */
public final class StatusNotification implements Notification {
   
   private final RequestId gameContainerId;
   /**
    * Not validated; any int, including a negative one, is kept.
    */
   private final int requestId;
   
   public StatusNotification(RequestId gameContainerId, int requestId) {
      this.gameContainerId = gameContainerId;
      this.requestId = requestId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
