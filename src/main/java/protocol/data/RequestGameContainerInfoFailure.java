package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Same shape as ConnectGameContainerFailure: a RequestId wrapper, a reason enum and a plain int
 * containerId, all stored unchecked.
 */
public final class RequestGameContainerInfoFailure implements Message2 {
   
   private final RequestId requestId;
   private final RequestGameContainerInfoFailReason reason;
   private final int containerId;
   
   public RequestGameContainerInfoFailure(RequestId requestId, RequestGameContainerInfoFailReason reason, int containerId) {
      this.requestId = requestId;
      this.reason = reason;
      this.containerId = containerId;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public RequestGameContainerInfoFailReason getReason() {
      return reason;
   }
   
   public int getContainerId() {
      return containerId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
