/*
 * Pairs a game container id with a byte payload and implements both Message2 and Notification, so
 * one object can be handled by either visitor family.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;
import protocol.message.Notification;
import protocol.message.NotificationVisitor;

public final class BinaryPropertyMessage implements Message2, Notification {
   
   private final RequestId gameContainerId;
   private final byte[] payload;
   
   public BinaryPropertyMessage(RequestId gameContainerId, byte[] payload) {
      this.gameContainerId = gameContainerId;
      this.payload = payload;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public byte[] getPayload() {
      return payload;
   }
   
   /**
    * Two accept overloads exist; which visitor sees the object depends only on which overload the
    * caller invokes.
    */
   public void accept(NotificationVisitor visitor) {
      visitor.visit(this);
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
