/*
 * Reply listing game containers together with a JoinedGameContainersResult and the int request id,
 * dispatched as a Message2.
 */
package protocol.data;

import java.util.List;
import protocol.message.Message2;
import protocol.message.MessageVisitor;

public final class JoinedGameContainersMessage implements Message2 {
   
   private final JoinedGameContainersResult result;
   /**
    * Raw List kept by reference; this class fixes no element type, so readers get Object and must
    * cast.
    */
   private final List containers;
   private final int requestId;
   
   public JoinedGameContainersMessage(JoinedGameContainersResult result, List containers, int requestId) {
      this.result = result;
      this.containers = containers;
      this.requestId = requestId;
   }
   
   public List getContainers() {
      return containers;
   }
   
   public int getRequestId() {
      return requestId;
   }
   
   public void accept(MessageVisitor visitor) {
      visitor.visit(this);
   }
}
