package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * System message: its id, its text, and the game container it is for (null when it is broadcast).
 */
public final class NamedRef implements Message2 {
   
   private final int id;
   private final String text;
   private final RequestId gameContainerId;
   
   public NamedRef(int id, String text, RequestId gameContainerId) {
      this.id = id;
      this.text = text;
      this.gameContainerId = gameContainerId;
   }
   
   public int getId() {
      return id;
   }
   
   public String getText() {
      return text;
   }
   
   public RequestId getGameContainerId() {
      return gameContainerId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
