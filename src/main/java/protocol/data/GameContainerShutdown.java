package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Shutdown message tied to a game container. The reason tells external initiation apart from internal
 * error.
 */
public final class GameContainerShutdown implements Message2 {
   
   private final RequestId gameContainerId;
   private final GameContainerShutdownReason reason;
   
   public GameContainerShutdown(RequestId gameContainerId, GameContainerShutdownReason reason) {
      this.gameContainerId = gameContainerId;
      this.reason = reason;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public GameContainerShutdownReason getReason() {
      return reason;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
