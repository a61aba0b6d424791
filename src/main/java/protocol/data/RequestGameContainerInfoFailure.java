/*
 * Failure reply for a game container info request, dispatched to MessageVisitor through accept.
 */
package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Same shape as ConnectGameContainerFailure: a RequestId wrapper, a reason enum and a plain int
 * requestId, all stored unchecked.
 */
public final class RequestGameContainerInfoFailure implements Message2 {
   
   private final RequestId gameContainerId;
   private final RequestGameContainerInfoFailReason reason;
   /**
    * Each value is kept as passed; a null container id or reason is not rejected here, so the
    * getters may return null.
    */
   private final int requestId;
   
   public RequestGameContainerInfoFailure(RequestId gameContainerId, RequestGameContainerInfoFailReason reason, int requestId) {
      this.gameContainerId = gameContainerId;
      this.reason = reason;
      this.requestId = requestId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public RequestGameContainerInfoFailReason getReason() {
      return reason;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      // Overload resolution on the static type of this selects
      // visit(RequestGameContainerInfoFailure).
      visitor.visit(this);
   }
}
