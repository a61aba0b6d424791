package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

/**
 * Notification counterpart of Acknowledgement: a game container id and nothing else.
 */
public final class RequestIdNotification implements Notification {
   
   private final RequestId gameContainerId;
   
   public RequestIdNotification(RequestId gameContainerId) {
      this.gameContainerId = gameContainerId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
}
