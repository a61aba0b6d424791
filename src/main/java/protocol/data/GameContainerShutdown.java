package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Shutdown message tied to a request id. The reason tells external initiation apart from internal
 * error.
 */
public final class GameContainerShutdown implements Message2 {
   
   private final RequestId requestId;
   private final GameContainerShutdownReason reason;
   
   public GameContainerShutdown(RequestId requestId, GameContainerShutdownReason reason) {
      this.requestId = requestId;
      this.reason = reason;
   }
   
   public RequestId getRequestId() {
      return requestId;
   }
   
   public GameContainerShutdownReason getReason() {
      return reason;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
