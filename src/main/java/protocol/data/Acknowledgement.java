package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * Carries only the game container id, with no payload or status.
 */
public final class Acknowledgement implements Message2 {
   
   private final RequestId gameContainerId;
   
   public Acknowledgement(RequestId gameContainerId) {
      this.gameContainerId = gameContainerId;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
