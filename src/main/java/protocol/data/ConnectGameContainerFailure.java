package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Failure reply for connecting to a game container. The container id uses the RequestId wrapper,
 * while requestId is a plain int.
 */
public final class ConnectGameContainerFailure implements Message2 {
   
   private final RequestId gameContainerId;
   private final ConnectGameContainerFailReason reason;
   private final int requestId;
   
   public ConnectGameContainerFailure(RequestId gameContainerId, ConnectGameContainerFailReason reason, int requestId) {
      this.gameContainerId = gameContainerId;
      this.reason = reason;
      this.requestId = requestId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public ConnectGameContainerFailReason getReason() {
      return reason;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
