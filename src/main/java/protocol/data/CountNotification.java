/*
 * Immutable Notification holding a RequestId container id and an int request id; accept routes it
 * to the CountNotification overload of NotificationVisitor.
 */
package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Game container info request: the container and the request id, stored as given.
 */
public final class CountNotification implements Notification {
   
   private final RequestId gameContainerId;
   /**
    * Stored exactly as passed; nothing checks it against the container id.
    */
   private final int requestId;
   
   public CountNotification(RequestId gameContainerId, int requestId) {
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
