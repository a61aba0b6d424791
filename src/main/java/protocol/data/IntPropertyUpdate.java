/*
 * Notification with the same two fields as IntPropertyResponse, a RequestId container id and an
 * int request id, dispatched through NotificationVisitor instead of MessageVisitor.
 */
package protocol.data;

import protocol.message.Notification;
import protocol.message.NotificationVisitor;

public final class IntPropertyUpdate implements Notification {
   
   private final RequestId gameContainerId;
   private final int requestId;
   
   public IntPropertyUpdate(RequestId gameContainerId, int requestId) {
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
