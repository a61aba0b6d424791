package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Failure reply for connecting to a game container. The request id uses the RequestId wrapper,
 * while containerId is a plain int.
 */
public final class ConnectGameContainerFailure implements Message2 {
   
   private final RequestId requestId;
   private final ConnectGameContainerFailReason reason;
   private final int containerId;
   
   public ConnectGameContainerFailure(RequestId requestId, ConnectGameContainerFailReason reason, int containerId) {
      this.requestId = requestId;
      this.reason = reason;
      this.containerId = containerId;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public ConnectGameContainerFailReason getReason() {
      return reason;
   }
   
   public int getContainerId() {
      return containerId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
