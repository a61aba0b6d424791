/*
 * Holds a game container id, a byte payload and an int request id, and dispatches itself to
 * MessageVisitor.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Game container info reply: the container, its info data and the request id.
 */
public final class BinaryResponse implements Message2 {
   
   private final RequestId gameContainerId;
   private final byte[] payload;
   /**
    * A bare int, unlike the container id, which is wrapped in RequestId.
    */
   private final int requestId;
   
   public BinaryResponse(RequestId gameContainerId, byte[] payload, int requestId) {
      this.gameContainerId = gameContainerId;
      // The array is kept by reference, so getPayload returns the very array the constructor
      // received.
      this.payload = payload;
      this.requestId = requestId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public byte[] getPayload() {
      return payload;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
