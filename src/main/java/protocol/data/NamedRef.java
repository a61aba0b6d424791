package protocol.data;

import protocol.message.Message2;
import protocol.message.MessageVisitor;

/**
 * System message: its id, its text, and the game container it is for (null when it is broadcast).
 */
public final class NamedRef implements Message2 {
   
   private final int id;
   private final String name;
   private final RequestId containerRef;
   
   public NamedRef(int id, String name, RequestId containerRef) {
      this.id = id;
      this.name = name;
      this.containerRef = containerRef;
   }
   
   public int getId() {
      return id;
   }
   
   public String getName() {
      return name;
   }
   
   public RequestId getContainerRef() {
      return containerRef;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
