/*
 * Message2 reply carrying a game container id and an int request id, with no property value,
 * dispatched to MessageVisitor.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class IntPropertyResponse implements Message2 {
   
   private final RequestId gameContainerId;
   /**
    * Separate from the container id: that one is a RequestId object, this is a bare int.
    */
   private final int requestId;
   
   public IntPropertyResponse(RequestId gameContainerId, int requestId) {
      this.gameContainerId = gameContainerId;
      this.requestId = requestId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
